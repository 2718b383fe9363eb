package app.veldavia.db

import Cd.b_2
import Cd.p_2
import app.userdata.UserInfoEntity

abstract class UserInfoDao {

    abstract fun saveUserInfo(userInfo: UserInfoEntity): b_2

    abstract fun getUserInfos(): p_2<List<UserInfoEntity>>
}
