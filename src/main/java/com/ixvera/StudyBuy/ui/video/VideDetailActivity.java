/*
 * Shows one video's detail page: it fetches the video by the id from the launching intent, plays
 * it in an embedded player, fills in name, introduction, price and play count, and lists related
 * books, recommended videos and a paged comment list. Every comment action (reply, like, delete,
 * post, pull-to-refresh, load-more and the "0x100" EventBus event) ends in onInitComment, which
 * reads the shared pageNo to decide whether to replace or append. The detail request has to
 * succeed first, because only its success enables refresh and load-more and installs their
 * listeners. Leaving through the back key or the player's back control saves the playback position
 * before the activity finishes.
 */
package com.ixvera.StudyBuy.ui.video;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.CommentDetailBean;
import com.ixvera.StudyBuy.po.VideoHistoryItemBean;
import com.ixvera.StudyBuy.po.VideoPingjiaBean;
import com.ixvera.StudyBuy.po.VideoTuiianBookBean;
import com.ixvera.StudyBuy.ui.adapter.CommenDetailAdapter;
import com.ixvera.StudyBuy.ui.adapter.VideoHistoryItemAapter;
import com.ixvera.StudyBuy.ui.adapter.VideoTujianBookAdapter;
import com.ixvera.StudyBuy.ui.video.bean.VideoDetailBean;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.ixvera.StudyBuy.utils.DensityUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoBackListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoControlListener;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

/**
 * Implements OnVideoBackListener so the player controller's back control reaches onBackClick,
 * which takes the same save-then-finish path as the hardware back key.
 */
public class VideDetailActivity extends BaseActivity implements OnVideoBackListener {
    @BindView(R.id.root)
    RelativeLayout rootView;
    @BindView(R.id.rlyt_video)
    RelativeLayout rlytVideo;
    @BindView(R.id.tvv_video_view)
    VideoPlayer mTvvVideoView;
    @BindView(R.id.tv_old_video_price)
    TextView tv_old_video_price;
    @BindView(R.id.tv_video_price)
    TextView tv_video_price;
    @BindView(R.id.tv_video_name)
    TextView tv_video_name;
    @BindView(R.id.tv_play_num)
    TextView tv_play_num;
    @BindView(R.id.tv_video_introduce)
    TextView tv_video_introduce;
    @BindView(R.id.rv_video_pingjia)
    RecyclerView rv_video_pingjia;
    @BindView(R.id.rv_history_video)
    RecyclerView rv_history_video;
    @BindView(R.id.tv_correlation_book)
    TextView tv_correlation_book;
    @BindView(R.id.rv_tuijian_book)
    RecyclerView rv_tuijian_book;
    @BindView(R.id.et_value)
    EditText et_value;
    @BindView(R.id.ll_correlation_book)
    LinearLayout ll_correlation_book;
    @BindView(R.id.ll_correlation_video)
    LinearLayout ll_correlation_video;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srf_layout;
    /**
     * Created only when the detail request succeeds, so it stays null if that request fails.
     */
    private VideoPlayerController controller;
    /**
     * Holds this activity; set in initData and handed to the controller as its back listener.
     */
    private OnVideoBackListener onVideoBackListener;
    private VideoHistoryItemAapter historyItemAapter;
    private VideoTujianBookAdapter tujianBookAdapter;
    private VideoDetailBean videoDetailBean;
    private String videoId;
    private List<VideoHistoryItemBean> videoHistoryItemBeans;
    private VideoHistoryItemBean videoHistoryItemBean;
    private List<VideoPingjiaBean> videoPingjiaBeans;
    private VideoPingjiaBean videoPingjiaBean;
    private VideoPingjiaBean.DataBean dataBean;
    private List<VideoPingjiaBean.DataBean> dataBeans;
    private List<VideoTuiianBookBean> tuiianBookBeans;
    private VideoTuiianBookBean tuiianBookBean;
    private CommenDetailAdapter commenDetailAdapter;
    private List<CommentDetailBean.RecordsBean> commentDetailBeans;
    /**
     * Reply level sent with a posted comment: 0 for a new top-level comment, 1 when replying to a
     * comment from its comment button, 2 when replying to a reply shown inside it. A successful
     * post resets it to 0.
     */
    private int replytype = 0;
    /**
     * Target of the next post: a level 1 reply stores the comment's id and a level 2 reply stores
     * the reply's getCommentPid value. It is null until a reply is chosen and becomes an empty
     * string after a successful post.
     */
    private String commentId;
    /**
     * Page of comments requested next. Page 1 replaces the list and any higher page appends. A
     * failed load of page 2 or above steps it back by one.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window pan rather than resize when the soft keyboard opens for the comment
        // box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; this is what lets onGetMessage receive string
        // events.
        EventBus.getDefault().register(this);
        ViewGroup.LayoutParams layoutParams = rlytVideo.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Gives the player area full width and a height of 256 dp converted to pixels.
        layoutParams.height = DensityUtil.dip2px(mContext, 256);
        rlytVideo.setLayoutParams(layoutParams);
        onVideoBackListener = this;
        clearFocus();
        // Read before any request is made, because the detail, comment, post and play-time calls
        // all send this id.
        videoId = getIntent().getStringExtra("videoId");
        // 设置适配器
        initAdapter();
        //初始化数据
        onInitDta();
        //初始化监听器
        initListner();
    }

    private void initAdapter() {
        // Pull-to-refresh stays off until the video details load; the success handler in onInitDta
        // turns refresh and load-more on.
        srf_layout.setEnableRefresh(false);
        commentDetailBeans = new ArrayList<>();
        rv_video_pingjia.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares commentDetailBeans with onInitComment, which changes this same list
        // and then notifies the adapter, so the field must not be reassigned to a new list.
        commenDetailAdapter = new CommenDetailAdapter(R.layout.item_history_video_pingjia, commentDetailBeans);
        rv_video_pingjia.setHasFixedSize(true);
        rv_video_pingjia.setAdapter(commenDetailAdapter);
        commenDetailAdapter.setOnClickItemlistner(new CommenDetailAdapter.OnClickItemlistner() {
            @Override
            public void replay(CommentDetailBean.RecordsBean.CommentListBean bean) {
                // Replying to a reply: level 2, with the reply's getCommentPid value as the
                // target, and then the keyboard opens on the input.
                replytype = 2;
                et_value.setHint("回复@" + bean.getNickname() + ":");
                commentId = bean.getCommentPid();
                showInput(et_value);
            }
        });
        commenDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's item comes from the adapter's data, which is
                // commentDetailBeans.
                CommentDetailBean.RecordsBean bean = (CommentDetailBean.RecordsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_comment:
                        // Replying to a top-level comment targets that comment's own id at level
                        // 1.
                        replytype = 1;
                        et_value.setHint("回复@" + bean.getNickname() + ":");
                        commentId = bean.getId();
                        showInput(et_value);
                        break;
                    case R.id.iv_like:
                        // Toggles the praise state: isPraise 0 sends type 1 and isPraise 1 sends
                        // type 0. Any other value sends nothing.
                        if (bean.getIsPraise() == 0) {
                            giveALike(1, bean.getId());
                        } else if (bean.getIsPraise() == 1) {
                            giveALike(0, bean.getId());
                        }
                        break;
                    case R.id.iv_delete:
                        try {
                            // Casts mContext to AppCompatActivity for the confirmation dialog; any
                            // exception thrown while building or showing it is only printed.
                            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确定要删除该条评论吗？", "确定", "取消")
                                    .setOnOkButtonClickListener((baseDialog, v) -> {
                                        // 删除操作
                                        deleteComment(bean.getId());
                                        return false;
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

    }


    /**
     * 删除评论
     *
     */
    private void deleteComment(String commentId) {
        // Posts the comment id for deletion. On success pageNo goes back to 1 and the first page
        // is reloaded, so the deleted row disappears and any later pages that were loaded are
        // dropped.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_VIDEOCOMMENT_DELETE)
                .addParam("commentId", commentId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // 刷新
                        pageNo = 1;
                        onInitComment();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                    }
                });
    }

    /**
     * Fetches one page of comments for videoId at the current pageNo and pageSize; the callbacks
     * below decide whether to replace or append.
     */
    private void onInitComment() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_VIDEOCOMMENT_LIST)
                .addParam("videoId", videoId)
                .addParam("pageNo", pageNo)
                .addParam("pageSize", pageSize)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        // Also closes the loading dialog that onInitDta opened, because that
                        // request's success handler leaves it showing until the first comment page
                        // returns.
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The response data string is parsed into CommentDetailBean, and
                        // getRecords supplies the rows for both branches below.
                        CommentDetailBean commentDetailBean = JSONUtils.jsonString2Bean(data, CommentDetailBean.class);
                        // Page 1 replaces the whole list, so refresh, like, post, delete and the
                        // "0x100" event all reset pageNo to 1 first. Later pages append, and an empty
                        // page marks the end of loading.
                        if (pageNo == 1) {
                            commentDetailBeans.clear();
                            commentDetailBeans.addAll(commentDetailBean.getRecords());
                            srf_layout.finishRefresh();
                        } else {
                            if (commentDetailBean.getRecords().size() != 0) {
                                commentDetailBeans.addAll(commentDetailBean.getRecords());
                                srf_layout.finishLoadMore();
                            } else {
                                srf_layout.finishLoadMoreWithNoMoreData();
                            }
                        }

                        // A single full notify covers the replace, append and no-new-rows cases
                        // alike.
                        commenDetailAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        // Both finish calls run because the failed request may have come from
                        // either a refresh or a load-more.
                        srf_layout.finishRefresh();
                        srf_layout.finishLoadMore();
                        // Undoes the increment made by onLoadMore, so the next load-more asks for
                        // the same page again; for example, a failed page 3 leaves pageNo at 2 and
                        // the next pull requests page 3.
                        if (pageNo > 1) pageNo--;
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                        srf_layout.finishRefresh();
                        srf_layout.finishLoadMore();
                        // Same rollback as in onError, here for a network failure.
                        if (pageNo > 1) pageNo--;
                    }
                });
    }

    //  初始化视频数据
    private void onInitDta() {
        // Shows a loading dialog that stays up through the detail request. On success the first
        // onInitComment callback dismisses it; on error or failure it is dismissed right here.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_DETAIL)
                .addParam("videoId", videoId)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        // Kept in a field because the share dialog reads it later.
                        videoDetailBean = JSONUtils.jsonString2Bean(data, VideoDetailBean.class);
                        mTvvVideoView.setPlayerType(222); // IjkPlayer or MediaPlayer
                        // createPhotoUrl turns the video path from the response into a full
                        // address before it is handed to the player.
                        mTvvVideoView.setUp(NetUrlUtils.createPhotoUrl(videoDetailBean.getVideo().getVideoUrl()), null);
                        // A new controller is built for each successful load and wired with this
                        // activity as back listener and the share dialog as handler for control
                        // clicks.
                        controller = new VideoPlayerController(mContext);
                        mTvvVideoView.setController(controller);
                        controller.setOnVideoBackListener(onVideoBackListener);
                        controller.setOnVideoControlListener(new OnVideoControlListener() {
                            @Override
                            public void onVideoControlClick(int controlType) {
                                // Every control click reported by the controller opens the share
                                // sheet.
                                showShareDialog(controlType);
                            }
                        });
                        // Playback starts 500 ms later through a post on the player view, not
                        // inside this callback.
                        mTvvVideoView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mTvvVideoView.start();
                            }
                        }, 500);
                        tv_video_name.setText(videoDetailBean.getVideo().getVideoName());
                        tv_video_introduce.setText(videoDetailBean.getVideo().getVideoIntroduction());
                        // The current price is always shown as zero; only the old value comes from
                        // the response, struck through and anti-aliased.
                        tv_video_price.setText("￥0.00");
                        tv_old_video_price.setText("价值￥" + ArithUtils.saveSecond(videoDetailBean.getVideo().getValue()));
                        tv_old_video_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        tv_play_num.setText(videoDetailBean.getVideo().getPlayNum() + "人播放");
                        // Refresh and load-more are enabled only here, after the details arrive,
                        // and their listeners are installed further down in this same callback.
                        srf_layout.setEnableRefresh(true);
                        srf_layout.setEnableLoadMore(true);
                        //初始化相关图书
                        initrelatedBook(videoDetailBean);
                        //初始化历史记录视频
                        initHistoryVideo(videoDetailBean);
                        //初始化评论
                        onInitComment();
                        // Pull-to-refresh resets pageNo to 1, which onInitComment treats as a full
                        // replace.
                        srf_layout.setOnRefreshListener(new OnRefreshListener() {
                            @Override
                            public void onRefresh(RefreshLayout refreshLayout) {
                                pageNo = 1;
                                onInitComment();
                            }
                        });
                        // Load-more advances pageNo before fetching; the error paths in
                        // onInitComment roll it back if that page fails.
                        srf_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore(RefreshLayout refreshLayout) {
                                pageNo += 1;
                                onInitComment();
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // On error both gestures stay off, so the comment list cannot be pulled to
                        // refresh while this activity stays open.
                        srf_layout.setEnableRefresh(false);
                        srf_layout.setEnableLoadMore(false);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                        srf_layout.setEnableRefresh(false);
                        srf_layout.setEnableLoadMore(false);
                    }
                });

    }

    /**
     * Sends the comment box text when the keyboard's send action fires; any other editor action
     * returns false so default handling continues.
     */
    private void initListner() {
        et_value.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    clearFocus();
                    StyledDialogUtils.getInstance().loading(mContext);
                    // commentId is sent as both commentId and replyCommentId, with replytype as
                    // replyLevel. For a top-level post, commentId is null before any reply has
                    // been chosen and an empty string after a successful post.
                    BaseOkHttpClient.newBuilder()
                            .url(NetUrlUtils.VIDEO_VIDEOCOMMENT_ADD)
                            .addParam("videoId", videoId)
                            .addParam("commentId", commentId)
                            .addParam("replyCommentId", commentId)
                            .addParam("replyLevel", replytype)
                            .addParam("content", et_value.getText().toString())
                            .post()
                            .build()
                            .enqueue(mContext, new BaseCallBack<String>() {
                                @Override
                                public void onSuccess(String data, String msg) {
                                    StyledDialogUtils.getInstance().dismissLoading();
                                    // 刷新
                                    commentId = "";
                                    replytype = 0;
                                    et_value.setText("");
                                    et_value.setHint("我说几句...");
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Sleeps on a plain background thread, then
                                                // writes pageNo and reloads on the main thread,
                                                // where paging also changes pageNo; the one-second
                                                // sleep only delays the reload so the new comment
                                                // can appear in the list.
                                                Thread.sleep(1000);
                                                runOnUiThread(() -> {
                                                    pageNo = 1;
                                                    onInitComment();
                                                });
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    // On a failed post the reply target and typed text are kept,
                                    // so sending again retries the same reply.
                                    StyledDialogUtils.getInstance().dismissLoading();
                                    ToastUtils.show(mContext, msg);
                                }

                                @Override
                                public void onFailure(Call call, IOException e) {
                                    StyledDialogUtils.getInstance().dismissLoading();
                                    ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                                }
                            });
                    // This reload runs right after the post is queued, not after it completes, and
                    // the success path schedules a second reload one second later.
                    pageNo = 1;
                    onInitComment();
                    // Returning true consumes the send action.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 滚动到底部
     */
    public static void scrollToBottom(final View inner, final View scroll) {
        // Posts to the calling thread's looper, so the sizes are read on a later pass rather than
        // immediately. The offset is inner's measured height minus scroll's height, clamped at 0:
        // heights of 1200 and 800 scroll to 400, while 600 and 800 scroll to 0.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }
                //内层高度超过外层
                int offset = inner.getMeasuredHeight() - scroll.getHeight();
                if (offset < 0) {
                    offset = 0;
                }
                scroll.scrollTo(0, offset);
            }
        });
    }


    //  初始相关图书
    private void initrelatedBook(VideoDetailBean videoDetailBean) {
        // Lays the book list out horizontally from the goods list in the detail response. The
        // title view tv_correlation_book, which also opens the related-data screen, is hidden when
        // that list is empty.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_tuijian_book.setLayoutManager(layoutManager);
        tujianBookAdapter = new VideoTujianBookAdapter(R.layout.item_video_tujian_book, videoDetailBean.getGoodsList());
        rv_tuijian_book.setAdapter(tujianBookAdapter);
        if (videoDetailBean.getGoodsList().size() == 0) {
            tv_correlation_book.setVisibility(View.GONE);
        } else {
            tv_correlation_book.setVisibility(View.VISIBLE);
        }
    }

    // 点赞或取消点赞
    private void giveALike(int type, String id) {
        // Sends type 1 to praise and type 0 to withdraw. Success shows the server message and
        // reloads page 1, so only the first page remains and any appended pages are dropped until
        // loaded again.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_VIDEOCOMMENT_PRAISE)
                .addParam("commentId", id)
                .addParam("type", type)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        pageNo = 1;
                        onInitComment();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                    }
                });
    }


    //  初始化历史记录视频
    private void initHistoryVideo(VideoDetailBean videoDetailBean) {
        // Nested scrolling is turned off so this list moves with its scrolling parent instead of
        // scrolling on its own.
        rv_history_video.setNestedScrollingEnabled(false);
        rv_history_video.setLayoutManager(new LinearLayoutManager(this));
        rv_history_video.setHasFixedSize(true);
        // Rows come straight from the recommended-video list in the detail response.
        historyItemAapter = new VideoHistoryItemAapter(R.layout.item_video_history_video, videoDetailBean.getRecommendsVideoList());
        rv_history_video.setAdapter(historyItemAapter);
    }

    /**
     * The icon with id iv opens the keyboard on the comment box without changing the reply target,
     * so any target already chosen stays in effect.
     */
    @OnClick({R.id.iv, R.id.tv_correlation_book})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv:
                showInput(et_value);
                break;
            case R.id.tv_correlation_book:
                // 查看关联图书
                Bundle bundle = new Bundle();
                // The id is passed under the key video_id, not under the videoId key this activity
                // reads from its own intent.
                bundle.putString("video_id", videoId);
                MyApplication.openActivity(mContext, RecommendationOfRelevantDataActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here pairs with resumeVideoPlayer in onRestart.
        if (mTvvVideoView != null) {
            mTvvVideoView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initData; releasing the player here frees it even when the
        // activity ends without going through savePlayTime.
        EventBus.getDefault().unregister(this);
        VideoPlayerManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // Does not call the superclass, so the activity closes only through savePlayTime's
        // callbacks, or directly here when starting that request throws.
        try {
            savePlayTime();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * 保存播放时长
     */
    private void savePlayTime() {
        // Sends the position in whole seconds, so 95,500 ms becomes 95, then suspends the player
        // at once while the request runs.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_ENDPLAY)
                .addParam("videoId", videoId)
                .addParam("playSecond", mTvvVideoView.getCurrentPosition() / 1000L)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Asks the player manager to handle back first; both branches release the
                        // player, and finish follows in either case.
                        if (VideoPlayerManager.instance().onBackPressed()) {
                            VideoPlayerManager.instance().releaseVideoPlayer();
                            finish();
                        } else {
                            VideoPlayerManager.instance().releaseVideoPlayer();
                        }
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors and failures still finish, so a failed save never keeps the user
                        // on the page.
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        finish();
                    }
                });
        // Runs right after the request is queued and before any callback, so playback stops while
        // the save is in progress.
        VideoPlayerManager.instance().suspendVideoPlayer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes the player that the manager suspended, when the activity comes back after being
        // stopped.
        VideoPlayerManager.instance().resumeVideoPlayer();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vide_detail;
    }


    @Override
    public void onBackClick() {
        // The controller's back control takes the same path as the hardware back key.
        onBackPressed();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black_a10_color;
    }

    //分享
    private void showShareDialog(int controlType) {
        // Builds a dialog from item_share_wxin at the bottom of the screen, as wide as the display
        // with wrapped height. Its close icon dismisses it and its share button sends a
        // mini-program card to WeChat.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.item_share_wxin, null);
        ImageView iv_delete = dialogView.findViewById(R.id.iv_delete);
        TextView ivShareWechat = dialogView.findViewById(R.id.iv_share_wechat);
        final Dialog alertDialog = new Dialog(mContext, R.style.dialog01);
        alertDialog.setContentView(dialogView);
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.take_photo_anim);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = mContext.getWindowManager().getDefaultDisplay().getWidth(); // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.setCancelable(true);
        alertDialog.show();
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ivShareWechat.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 UMMin umMin = new UMMin("http://www.baidu.com");
                                                 // Title, thumbnail and description come from
                                                 // videoDetailBean, which is assigned before the
                                                 // controller that opens this dialog is created, so
                                                 // it is non-null here.
                                                 UMImage image = new UMImage(mContext, NetUrlUtils.createPhotoUrl(videoDetailBean.getVideo().getVideoPic()));
                                                 umMin.setTitle(videoDetailBean.getVideo().getVideoName());
                                                 umMin.setThumb(image);
                                                 umMin.setDescription(videoDetailBean.getVideo().getVideoIntroduction());
                                                 // The mini-program page path carries this video's id
                                                 // as the videoId query parameter.
                                                 umMin.setPath("/pages/tabBar/index/index?videoId=" + videoId);
                                                 //小程序原始id，在微信平台查询
                                                 umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                                                 new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)
                                                         .withMedia(umMin)
                                                         .setCallback(new UMShareListener() {
                                                             @Override
                                                             public void onStart(SHARE_MEDIA share_media) {
                                                             }

                                                             @Override
                                                             public void onResult(SHARE_MEDIA share_media) {
                                                                 // Each share outcome is reported with a short toast;
                                                                 // onStart does nothing.
                                                                 Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                                                             }

                                                             @Override
                                                             public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                                                 Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                                                             }

                                                             @Override
                                                             public void onCancel(SHARE_MEDIA share_media) {
                                                                 Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
                                                             }
                                                         })
                                                         .share();
                                             }
                                         }

        );
    }

    /***
     * EventBus事件处理的方法，用来接收事件
     * @Subscribe 用来注册事件，同时指定在主线程中运行
     * @param msg 事件参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String msg) {
        // Reacts only to the exact string 0x100 by reloading page 1; the subscription runs on the
        // main thread, the same thread the other comment reloads run on.
        if (msg.equals("0x100")) {
            pageNo = 1;
            onInitComment();
        }
    }
}
