package textaction

import b0.h_2

/**
 * 文字操作模式的回调集合。
 *
 * @param onActionModeDestroy active mode结束时回调。
 * @param rect active mode显示Rect。
 * @param onCopyRequested 用户点击复制操作时执行回调。
 * @param onPasteRequested 用户点击粘贴操作时执行回调。
 * @param onCutRequested 用户点击剪切操作时执行回调。
 * @param onSelectAllRequested 用户点击全选操作时执行回调。
 */
internal class TextActionModeCallbacks(
    private val onActionModeDestroy: (() -> Unit)? = null,
    private var rect: h_2 = h_2.e.a(),

    private var onCopyRequested: (() -> Unit)? = null,
    private var onPasteRequested: (() -> Unit)? = null,
    private var onCutRequested: (() -> Unit)? = null,
    private var onSelectAllRequested: (() -> Unit)? = null
)
