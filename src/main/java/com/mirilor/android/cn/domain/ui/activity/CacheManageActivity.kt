/*
 * Shows how much space two cache folders take and lets the user clear either or both. initView
 * sets the lateinit folder paths, so it must run before initData and initListener. initData walks
 * each folder, sums its file sizes and writes rounded megabyte labels. Each confirmed clear
 * deletes the matching files, then calls initData again so the labels show the new sizes. Clearing
 * the textbook files also calls PdfCacheNotifier.notifyChanged.
 */
package com.mirilor.android.cn.domain.ui.activity

import android.annotation.SuppressLint
import cache.PdfCacheNotifier
import com.mirilor.android.cn.R
import app.databinding.CacheManageBinding
import com.mirilor.android.cn.base.BaseBindingActivity
import com.mirilor.android.cn.base.setDebouncedClick
import com.mirilor.android.cn.domain.ui.dialog.ConfirmDialog
import java.io.File
import kotlin.math.ceil

class CacheManageActivity : BaseBindingActivity<CacheManageBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_cache_manage
    }

    /**
     * Both folders are set in initView; reading either one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recordCacheDir: File
    lateinit var pdfCacheDir: File

    override fun initView() {
        recordCacheDir = File(cacheDir, "media_cache")
        pdfCacheDir = File("$filesDir/recourse", "")
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Stays DEFAULT_VALUE (0) when the folder is missing; an empty folder also sums to 0.
        var recordSize = DEFAULT_VALUE.toLong()
        if (recordCacheDir.exists()) {
            // Rounds up for each folder separately: 1,572,864 bytes is 1.5 MB and shows as 2MB.
            recordSize = recordCacheDir.walkTopDown()
                .filter(File::isFile)
                .map(File::length)
                .sum().let { ceil(it / 1024.0 / 1024.0) }
                .toLong()
        }
        var pdfSize = DEFAULT_VALUE.toLong()
        if (pdfCacheDir.exists()) {
            // Counts only files whose extension ends in jpg or mp3, the same test clearPdfFiles
            // uses to pick files to delete.
            pdfSize = pdfCacheDir.walkTopDown()
                .filter { it.isFile && (it.extension.endsWith("jpg") || it.extension.endsWith("mp3")) }
                .map(File::length)
                .sum().let { ceil(it / 1024.0 / 1024.0) }
                .toLong()
        }
        binding.pdfCacheSize.text = "${pdfSize}MB"
        binding.recordCacheSize.text = "${recordSize}MB"
        // Adds the two values after rounding, so two folders of 0.1 MB each show a total of 2MB.
        binding.allCacheSize.text = "${pdfSize + recordSize}MB"
    }

    override fun initListener() {
        binding.backIcon.setOnClickListener(ToolbarActionClickListener(this, 5))
        setDebouncedClick(binding.layoutClearAll) {
            ConfirmDialog(this, "清除所有缓存数据?",
                onConfirm = {
                    clearPdfFiles(pdfCacheDir)
                    clearFolder(recordCacheDir)
                    PdfCacheNotifier.notifyChanged(-1)
                    initData()
                    showToast("操作成功")
                }
            ).show()
        }
        setDebouncedClick(binding.layoutClearPdf) {
            ConfirmDialog(this, "清除课本缓存数据?",
                onConfirm = {
                    clearPdfFiles(pdfCacheDir)
                    PdfCacheNotifier.notifyChanged(-1)
                    initData()
                    showToast("操作成功")
                }
            ).show()
        }
        setDebouncedClick(binding.layoutClearRecord) {
            ConfirmDialog(this, "清除录音缓存数据?",
                onConfirm = {
                    clearFolder(recordCacheDir)
                    initData()
                    showToast("操作成功")
                }
            ).show()
        }
    }

    /**
     * 清除文件夹（文件）
     */
    private fun clearFolder(file: File) {
        if (file.exists()) {
            // The walk goes top down through all subfolders but deletes only files, so the folder
            // tree itself remains.
            file.walkTopDown()
                .filter(File::isFile)
                .forEach {
                    it.delete()
                }
        }
    }

    /**
     * 清除PDF课本文件
     */
    private fun clearPdfFiles(file: File) {
        if (file.exists()) {
            file.walkTopDown()
                .filter {
                    it.isFile && (it.extension.endsWith("jpg") || it.extension.endsWith(
                        "mp3"
                    ))
                }
                .forEach { it.delete() }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
