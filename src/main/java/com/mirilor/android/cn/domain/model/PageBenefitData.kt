package com.mirilor.android.cn.domain.model

// 分页获取使用权益数据
data class PageBenefitData (
    // 当前页
    val current: Int,
    // 总页数
    val pages: Int,
    // 数据
    val records: List<BenefitData>,
    // 每页数据
    val size: Int,
    // 总数据条数
    val total: Int
)
