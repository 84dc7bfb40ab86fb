/*
 * Shows the detail screen for one subject's video, using the subjectId passed in the intent. It
 * plays the video and shows its title, teacher, price and play count, related goods, recommended
 * videos, and a paged comment list where the user can post, reply, like and delete. initData
 * builds the comment adapter first, then oninitData fetches the detail. Only a successful detail
 * response sets videoId, creates the player controller, attaches the refresh and load-more
 * listeners, and requests the first comment page. Every change to the comments (post, delete,
 * like, event-bus message) reloads from page 1 through onInitCommnet, which shares the pageNo,
 * replytype and commentId fields. Leaving the screen posts the play position and finishes inside
 * that request's callbacks.
 */
package com.ixvera.StudyBuy.ui.video;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.ixvera.StudyBuy.ui.adapter.CommenDetailAdapter;
import com.ixvera.StudyBuy.ui.adapter.VideoHistoryItemAapter;
import com.ixvera.StudyBuy.ui.adapter.VideoTujianBookAdapter;
import com.ixvera.StudyBuy.ui.video.bean.CharacterristicDetailBean;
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
import org.yczbj.ycvideoplayerlib.constant.ConstantKeys;
import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoBackListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoControlListener;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

/**
 * Implements OnVideoBackListener so the player controller's back button can be routed into the
 * same exit path as the system back key.
 */
public class CharacteristicDetaiActivity extends BaseActivity implements OnVideoBackListener {
    @BindView(R.id.tvv_video_view)
    VideoPlayer mTvvVideoView;
    @BindView(R.id.tv_video_name)
    TextView mTvVideoName;
    @BindView(R.id.tv_video_introduce)
    TextView mTvVideoIntroduce;
    @BindView(R.id.tv_video_price)
    TextView mTvVideoPrice;
    @BindView(R.id.tv_old_video_price)
    TextView tv_old_video_price;
    @BindView(R.id.tv_play_num)
    TextView mTvPlayNum;
    @BindView(R.id.tv_techer)
    TextView mTvtecher;
    @BindView(R.id.rv_tuijian_book)
    RecyclerView mRvTuijianBook;
    @BindView(R.id.rv_history_video)
    RecyclerView mRvHistoryVideo;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.ll)
    RelativeLayout mLl;
    @BindView(R.id.et_value)
    EditText mEtValue;
    @BindView(R.id.rv_video_pingjia)
    RecyclerView mRvVideoPingjia;
    @BindView(R.id.tv_plaer_jianjie)
    TextView mTvPlaerJianjie;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srf_layout;
    @BindView(R.id.rlyt_video)
    RelativeLayout rlytVideo;
    @BindView(R.id.root)
    RelativeLayout rootView;
    @BindView(R.id.tv_more_video)
    TextView tv_more_video;//更多视频
    @BindView(R.id.tv_more_book)
    TextView tv_more_book;//更多图书

    /**
     * Holds this activity itself, and is handed to the controller once the detail has loaded.
     */
    private OnVideoBackListener onVideoBackListener;
    private VideoPlayerController controller;
    private VideoTujianBookAdapter tujianBookAdapter;
    private VideoHistoryItemAapter historyItemAapter;
    /**
     * Reads from commentDetailBeans, which is filled in place so the adapter always sees the
     * current list.
     */
    private CommenDetailAdapter commenDetailAdapter;
    /**
     * The adapter keeps this reference, so responses must clear and addAll rather than assign a
     * new list, or the RecyclerView would stop reflecting updates.
     */
    private List<CommentDetailBean.RecordsBean> commentDetailBeans;
    /**
     * Empty until the detail response supplies the real id; the comment, post and end-of-play
     * requests all send whatever value it holds at call time.
     */
    private String videoId = "";
    private CharacterristicDetailBean characterristicDetailBean;
    /**
     * Reply level sent with a new comment: 0 for a top-level comment, 1 after tapping a comment's
     * reply text, 2 after replying to a nested reply.
     */
    private int replytype = 0;
    /**
     * Target of the next reply, sent as both commentId and replyCommentId; it is null before any
     * reply is chosen and reset to an empty string after a successful post.
     */
    private String commentId;
    private String subjectId;
    /**
     * One-based comment page; load-more increments it before requesting, and failures step it back
     * so the same page is retried.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_characteristic_detai;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN makes the window slide up to keep the focused comment box above the keyboard
        // instead of resizing the layout around the player.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initData() {
        // Registration pairs with the unregister in onDestroy; onGetMessage receives events only
        // while registered.
        EventBus.getDefault().register(this);
        // Pull-to-refresh stays off here, and its listener is only attached after the detail
        // loads, so an early pull cannot request comments with an empty videoId.
        srf_layout.setEnableRefresh(false);
        onVideoBackListener = this;
        subjectId = getIntent().getStringExtra("subjectId");
        // Fixes the video container to full width and the height DensityUtil.dip2px gives for 256,
        // before any data arrives.
        ViewGroup.LayoutParams layoutParams = rlytVideo.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dip2px(mContext, 256);
        rlytVideo.setLayoutParams(layoutParams);
        // The adapter and its backing list must exist before oninitData, because the detail
        // callback goes on to fill them.
        iniAdapter();
        oninitData();

        tv_more_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("subjectId", subjectId);
                MyApplication.openActivity(mContext, HIstoryVideoListActivity.class, bundle);
            }
        });
        tv_more_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Passes the subject id under the key video_id, the key the target screen is sent
                // here.
                bundle.putString("video_id", subjectId);
                MyApplication.openActivity(mContext, RecommendationOfRelevantDataActivity.class, bundle);
            }
        });
        mEtValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action posts a comment; returning false for other
                // actions leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    clearFocus();
                    StyledDialogUtils.getInstance().loading(mContext);
                    BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_VIDEOCOMMENT_ADD)
                            .addParam("videoId", videoId)
                            .addParam("commentId", commentId)
                            .addParam("replyCommentId", commentId)
                            .addParam("replyLevel", replytype)
                            .addParam("content", mEtValue.getText().toString())
                            .post()
                            .build().enqueue(mContext, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            StyledDialogUtils.getInstance().dismissLoading();
                            ToastUtils.show(mContext, msg);
                            // Resets the reply state so the next send is a top-level comment
                            // again.
                            commentId = "";
                            replytype = 0;
                            mEtValue.setText("");
                            mEtValue.setHint("我说几句...");
                            // Going back to page 1 makes onInitCommnet replace the list, so the
                            // new comment shows without stale appended pages.
                            pageNo = 1;
                            onInitCommnet();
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
                    // The list is also reloaded right after the post is queued, without waiting
                    // for its result; the success callback then reloads it a second time.
                    pageNo = 1;
                    onInitCommnet();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Wires the comment list; the item click handlers only set reply state or start requests, and
     * never edit commentDetailBeans directly.
     */
    private void iniAdapter() {
        commentDetailBeans = new ArrayList<>();
        mRvVideoPingjia.setLayoutManager(new LinearLayoutManager(mContext));
        commenDetailAdapter = new CommenDetailAdapter(R.layout.item_history_video_pingjia, commentDetailBeans);
        mRvVideoPingjia.setHasFixedSize(true);
        mRvVideoPingjia.setAdapter(commenDetailAdapter);

        commenDetailAdapter.setOnClickItemlistner(new CommenDetailAdapter.OnClickItemlistner() {
            @Override
            public void replay(CommentDetailBean.RecordsBean.CommentListBean bean) {
                replytype = 2;
                mEtValue.setHint("回复@" + bean.getNickname() + ":");
                commentId = bean.getCommentPid();

                showInput(mEtValue);
            }
        });
        commenDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean comes from the adapter's own data at the clicked position, which
                // is the same list as commentDetailBeans.
                CommentDetailBean.RecordsBean bean = (CommentDetailBean.RecordsBean) adapter.getData().get(position);
                switch (view.getId()) {

                    case R.id.iv_delete:
                        try {
                            // MessageDialog needs an AppCompatActivity, so mContext is cast; any
                            // exception from showing the dialog is only printed and nothing is
                            // deleted.
                            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确定要删除该条评论吗？", "确定", "取消")
                                    .setOnOkButtonClickListener((dialog, v) -> {
                                        deleteComment(bean.getId());
                                        return false;
                                    }
                                    )
                                    .show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.iv_like:
                        // isPraise 0 sends type 1 and isPraise 1 sends type 0; any other value
                        // starts no request.
                        if (bean.getIsPraise() == 0) {
                            giveALike(1, bean.getId());
                        } else if (bean.getIsPraise() == 1) {
                            giveALike(0, bean.getId());
                        }
                        break;
                    case R.id.tv_comment:
                        // Replying to a top-level comment uses level 1 with that comment's own id
                        // as the target.
                        replytype = 1;
                        mEtValue.setHint("回复@" + bean.getNickname() + ":");
                        commentId = bean.getId();
                        showInput(mEtValue);
                        break;
                }

            }
        });
    }

    /**
     * Sends the delete request for one comment id and, on success, reloads page 1 so the removed
     * row disappears.
     */
    private void deleteComment(String id) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_VIDEOCOMMENT_DELETE)
                .addParam("commentId", id)

                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                pageNo = 1;
                onInitCommnet();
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
     * Requests pageNo of the comments for videoId with pageSize 10 and merges the result by page.
     * Page 1 replaces the whole list, while later pages append. An empty later page marks the end,
     * so load-more stops. For example, a load-more from page 2 requests page 3; if that fails,
     * pageNo returns to 2, and the next load-more asks for page 3 again.
     */
    private void onInitCommnet() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_VIDEOCOMMENT_LIST)
                .addParam("videoId", videoId)
                .addParam("pageNo", pageNo)
                .addParam("pageSize", pageSize)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Closes the loading dialog that the send or detail request may have opened, since
                // both lead here.
                StyledDialogUtils.getInstance().dismissLoading();
                CommentDetailBean bean = JSONUtils.jsonString2Bean(data, CommentDetailBean.class);
                if (pageNo == 1) {
                    commentDetailBeans.clear();
                    commentDetailBeans.addAll(bean.getRecords());
                    // finishRefresh is called for every page-1 result, including reloads that were
                    // not started by a pull.
                    srf_layout.finishRefresh();
                } else {
                    if (bean.getRecords().size() != 0) {
                        commentDetailBeans.addAll(bean.getRecords());
                        srf_layout.finishLoadMore();
                    } else {
                        // No records on a later page leaves pageNo at the empty page and tells the
                        // layout there is no more data.
                        srf_layout.finishLoadMoreWithNoMoreData();
                    }
                }
                // A full data-set notification, because page 1 can both remove and add rows.
                commenDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                srf_layout.finishLoadMore();
                // Only pages above 1 are rolled back, so pageNo never drops below 1.
                if (pageNo > 1) pageNo--;
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                srf_layout.finishLoadMore();
                if (pageNo > 1) pageNo--;
            }
        });
    }


    /**
     * Loads the subject detail and, on success, sets up everything that depends on it. It takes
     * videoId from the response, sets up and delay-starts the player, wires the controller
     * callbacks and paging, fills the text fields and the two lists, then requests the first
     * comment page.
     */
    private void oninitData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_SUBJECT_DETAILT)
                .addParam("videoId", videoId)
                .addParam("subjectId", subjectId)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                characterristicDetailBean = JSONUtils.jsonString2Bean(data, CharacterristicDetailBean.class);
                // The player type is set before the null-video check, so it is applied even when
                // nothing can be played.
                mTvvVideoView.setPlayerType(222);
                // Without a video the method returns early. No controller, paging listeners or
                // comment request are set up, and videoId stays empty.
                if (characterristicDetailBean.getVideo() == null) {
                    StyledDialogUtils.getInstance().dismissLoading();
                    ToastUtils.show(mContext, "没有可播放的视频~");
                    return;
                }
                // videoId must be set here, before onInitCommnet below, because the comment
                // request reads the field when it is built.
                videoId = characterristicDetailBean.getVideo().getVideo().getId();
                mTvvVideoView.setUp(NetUrlUtils.createPhotoUrl(characterristicDetailBean.getVideo().getVideo().getVideoUrl()), null);
                //控制器
                controller = new VideoPlayerController(mContext);

                // 改变返回键逻辑，用户可以根据当前的播放状态自定义
                mTvvVideoView.setController(controller);
                // Routes the controller's back action to onBackClick through the stored listener.
                controller.setOnVideoBackListener(onVideoBackListener);
                // Playback starts 500 ms after setUp instead of straight away.
                mTvvVideoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTvvVideoView.start();//开始播放，不调用则不自动播放
                    }
                }, 500);
                // Every controller click type opens the share dialog; showShareDialog itself
                // decides whether to share based on the type.
                controller.setOnVideoControlListener(new OnVideoControlListener() {
                    @Override
                    public void onVideoControlClick(int type) {
                        showShareDialog(type);
                    }
                });
                // Paging is attached only now, so refresh and load-more always run with a real
                // videoId.
                srf_layout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        pageNo = 1;
                        onInitCommnet();
                    }
                });
                srf_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        pageNo++;
                        onInitCommnet();
                    }
                });
                mTvVideoName.setText(characterristicDetailBean.getSubject().getSubjectName());

                //展示视频基础信息

                mTvVideoIntroduce.setText("讲解老师：" + characterristicDetailBean.getSubject().getTeacher());
                mTvVideoPrice.setText("价值¥" + ArithUtils.saveSecond(characterristicDetailBean.getVideo().getVideo().getValue()));
                // Setting the flags this way replaces the view's existing paint flags with
                // strike-through plus anti-aliasing.
                tv_old_video_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线
                mTvPlayNum.setText(characterristicDetailBean.getVideo().getVideo().getPlayNum() + "人播放");
                mTvtecher.setText("专题简介：" + characterristicDetailBean.getSubject().getSubjectIntroduction());
                // Both list setups read getVideo(), which the early return above has already
                // checked is not null.
                initrelatedBook(characterristicDetailBean);
                //历史视频和历史视频评论
                initHistoryVideo(characterristicDetailBean);
                onInitCommnet();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // A failed detail load turns off both pull gestures, so the screen stays without
                // comments until it is reopened.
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
     * Shows the recommended-video list from the detail response in a vertical list with nested
     * scrolling off, so it scrolls together with the page.
     */
    private void initHistoryVideo(CharacterristicDetailBean bean) {
        mRvHistoryVideo.setLayoutManager(new LinearLayoutManager(this));
        mRvHistoryVideo.setNestedScrollingEnabled(false);
        mRvHistoryVideo.setHasFixedSize(true);
        historyItemAapter = new VideoHistoryItemAapter(R.layout.item_video_history_video, bean.getVideo().getRecommendsVideoList());
        mRvHistoryVideo.setAdapter(historyItemAapter);
        // The more-videos link is hidden when the recommended list is empty and shown otherwise.
        if (bean.getVideo().getRecommendsVideoList().size() == 0) {
            tv_more_video.setVisibility(View.GONE);
        } else {
            tv_more_video.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 点赞或取消点赞
     */
    private void giveALike(int type, String commentId) {
        // The loading dialog covers the like request, and every callback closes it.
        StyledDialogUtils.getInstance().loading(mContext);
        //如果isPraise=1表示已经点赞，要取消点赞，传参type=0,如果为0.，表示没点赞要点赞.传1
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_VIDEOCOMMENT_PRAISE)
                .addParam("commentId", commentId)
                .addParam("type", type)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();

                ToastUtils.show(mContext, msg);
                // The reload runs after a one-second pause on a plain background thread, then
                // goes back to the main thread, where paging also changes pageNo; onInitCommnet
                // only queues a request, and its callback updates the list.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            runOnUiThread(() -> {
                                pageNo = 1;
                                onInitCommnet();
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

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
     * Shows the related goods in a horizontal list and hides the more-books link when that list is
     * empty.
     */
    private void initrelatedBook(CharacterristicDetailBean bean) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTuijianBook.setLayoutManager(manager);
        tujianBookAdapter = new VideoTujianBookAdapter(R.layout.item_video_tujian_book, bean.getVideo().getGoodsList());
        mRvTuijianBook.setAdapter(tujianBookAdapter);
        if (bean.getVideo().getGoodsList().size() == 0) {
            tv_more_book.setVisibility(View.GONE);
        } else {
            tv_more_book.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv:
                // Opens the keyboard without changing replytype or commentId, so the next send
                // uses whatever reply target was last chosen.
                showInput(mEtValue);
                break;

        }
    }

    @Override
    public void onBackClick() {
        // The controller's back button goes through onBackPressed, so it also saves the play
        // position before leaving.
        onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus and releases the player when the activity is destroyed.
        EventBus.getDefault().unregister(this);
        VideoPlayerManager.instance().releaseVideoPlayer();
    }

    /**
     * The superclass is not called, so back does not close the screen directly; saveVideoTime
     * finishes it from each of its request callbacks.
     */
    @Override
    public void onBackPressed() {
        saveVideoTime();


    }

    /**
     * Posts the current play position in whole seconds, using integer division, so 65432 ms
     * becomes 65. The request is only queued at this point, and the player is suspended straight
     * away; finish() waits for success, error or failure.
     */
    private void saveVideoTime() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_ENDPLAY)
                .addParam("videoId", videoId)
                .addParam("playSecond", mTvvVideoView.getCurrentPosition() / 1000)//播放时间s几秒
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The server call is asynchronous, so this callback runs after suspendVideoPlayer() below has
                // already suspended the player; finish() is reached on every path, whether the
                // player handled the back press or not.
                if (VideoPlayerManager.instance().onBackPressed()) {
                    finish();
                } else {
                    VideoPlayerManager.instance().releaseVideoPlayer();
                }
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                finish();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                finish();
            }
        });

        // Runs as soon as the request is queued, before any callback, so playback stops while the
        // save is in flight.
        VideoPlayerManager.instance().suspendVideoPlayer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes the player that was suspended by the manager when the user returns to the
        // screen.
        VideoPlayerManager.instance().resumeVideoPlayer();
    }

    /**
     * Opens a bottom-anchored dialog as wide as the screen, with a close button and a share
     * button. It can only be reached through the controller listener, which is set after a detail
     * with a video loaded, so characterristicDetailBean and its video are present here.
     */
    private void showShareDialog(int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_wxin, null);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        TextView tvShareWechat = view.findViewById(R.id.iv_share_wechat);
        //设置 Dialog 的 View
        final Dialog alertDialog = new Dialog(mContext, R.style.dialog01);
        alertDialog.setContentView(view);
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.take_photo_anim);  //添加动画
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attr = alertDialog.getWindow().getAttributes();
        // The width comes from the default display, so the sheet spans the full screen width.
        attr.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(attr);
        alertDialog.setCancelable(true);
        alertDialog.show();
        ivDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // The type given to showShareDialog is kept by this listener and checked when the share
        // button is pressed.
        tvShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the SHARE control click shares; other types open the dialog but the
                // share button does nothing.
                if (type == ConstantKeys.VideoControl.SHARE) {

                    //兼容低版本的网页链接
                    UMMin umMin = new UMMin("http://www.baidu.com");
                    // 小程序消息封面图片
                    UMImage image = new UMImage(mContext, NetUrlUtils.createPhotoUrl(characterristicDetailBean.getVideo().getVideo().getVideoPic()));
                    // 小程序消息title
                    umMin.setTitle(characterristicDetailBean.getVideo().getVideo().getVideoName());
                    umMin.setThumb(image);
                    // 小程序消息描述
                    umMin.setDescription(characterristicDetailBean.getVideo().getVideo().getVideoIntroduction());
                    //小程序页面路径
                    umMin.setPath("/pages/tabBar/index/index?videoId=" + videoId + "&subjectId=" + subjectId);
                    // 小程序原始id,在微信平台查询
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                    // Shares to SHARE_MEDIA.WEIXIN, and each outcome (success, error or cancel)
                    // shows its own short toast.
                    new ShareAction(mContext)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(umMin)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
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
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground, if the view is bound.
        if (mTvvVideoView != null) {
            mTvvVideoView.pause();
        }
    }

    /**
     * Runs on the main thread, so it can call onInitCommnet and touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        // Only this exact string reloads the comments from page 1; any other String event is
        // ignored.
        if (message.equals("0x100")) {
            pageNo = 1;
            onInitCommnet();
        }

    }
}
