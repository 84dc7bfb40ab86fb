package com.ixvera.StudyBuy.ui.mine.listener;

/**
 * Callbacks for a drag-to-edit mode; deleteState reports whether delete mode is active, dragState
 * whether a drag has started.
 */
public interface DragListener {
    /**
     * 激活状态地回调
     *
     * @param isStarted
     */
    void deleteState(boolean isStarted);

    /**
     * 拖拽开始监听 当前处于编辑器模式
     *
     * @param isStartDrag
     */
    void dragState(boolean isStartDrag);
}
