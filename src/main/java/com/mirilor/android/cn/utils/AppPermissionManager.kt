package com.mirilor.android.cn.utils

class AppPermissionManager
