/*
 * Declares an empty repository whose only behavior comes from BaseRepository.
 */
package com.mirilor.android.cn.domain.repository

import com.mirilor.android.cn.base.BaseRepository

class StudentManagerRepository : BaseRepository() {

}
