package com.mirilor.android.cn.widget.readView.entities

import androidx.annotation.Keep

@Keep
data class TextPos(
    /**
     * 0表示是当前屏幕的 （既屏幕展示内容区）
     * -1 上一屏
     * 1 下一屏
     */
    var relativePagePos: Int,
    //展示文章的某一行
    var lineIndex: Int,
    //文章该行的第几个文字  (文字由左向右递增)
    var columnIndex: Int
) {

    /**
     * 比对 两个pos 比对结果
     * @param relativePos 相对位置属性
     * @param lineIndex 文章的某一行
     * @param charIndex 文章该行的第几个文字
     * @return
     * -3 在上一屏
     * -2 同一屏，所在行更加靠前
     * -1 同一行，所在列更加靠前
     *
     * 0 相同
     * 1 同一行，所在列更加靠后
     * 2 同一屏，所在行更加靠后
     * 3 在下一屏
     */
    fun compare(relativePos: Int, lineIndex: Int, charIndex: Int): Int {
        // Ordering goes page first, then line, then column. The sign gives before or after, and
        // the size gives which field differs. For example, (0,2,5) against (0,3,0) gives -2.
        return when {
            this.relativePagePos < relativePos -> -3
            this.relativePagePos > relativePos -> 3
            this.lineIndex < lineIndex -> -2
            this.lineIndex > lineIndex -> 2
            this.columnIndex < charIndex -> -1
            this.columnIndex > charIndex -> 1
            else -> 0
        }
    }

    /**
     * 更新 选中文章的坐标属性 (对应的坐标)
     * @param relativePagePos 相对位置属性
     * @param lineIndex 文章的某一行
     * @param columnIndex 文章该行的第几个文字
     */
    fun upData(relativePagePos: Int, lineIndex: Int, columnIndex: Int) {
        this.relativePagePos = relativePagePos
        this.lineIndex = lineIndex
        this.columnIndex = columnIndex
    }

    /**
     * 比对 两个pos 比对结果
     * @param pos 带比对的pos
     * @return
     * -3 在上一屏
     * -2 同一屏，所在行更加靠前
     * -1 同一行，所在列更加靠前
     * 0 相同
     * 1 同一行，所在列更加靠后
     * 2 同一屏，所在行更加靠后
     * 3 在下一屏
     */
    fun compare(pos: TextPos): Int {
        return when {
            this.relativePagePos < pos.relativePagePos -> -3
            this.relativePagePos > pos.relativePagePos -> 3
            this.lineIndex < pos.lineIndex -> -2
            this.lineIndex > pos.lineIndex -> 2
            this.columnIndex < pos.columnIndex -> -1
            this.columnIndex > pos.columnIndex -> 1
            else -> 0
        }
    }

    /**
     * Copies the three values, so later changes to pos do not affect this one.
     */
    fun upData(pos: TextPos) {
        this.relativePagePos = pos.relativePagePos
        this.lineIndex = pos.lineIndex
        this.columnIndex = pos.columnIndex
    }

    /**
     * 当前所在位置是否选中
     * @return  true 已选中
     */
    fun isSelected(): Boolean {
        // Only line and column decide this, and relativePagePos is ignored.
        return lineIndex >= 0 && columnIndex >= 0
    }

    /**
     * -1 in line and column is the unselected state that isSelected rejects. The page goes back to
     * the current screen, 0.
     */
    fun reset() {
        relativePagePos = 0
        lineIndex = -1
        columnIndex = -1
    }

}
