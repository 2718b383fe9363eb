package app.veldavia.db

import Cd.b_2
import Cd.p_2
import app.userdata.UserFlagsEntity

abstract class PromoBannerDao {

    abstract fun getPromoBanners(): p_2<List<UserFlagsEntity>>

    abstract fun savePromoBanner(banner: UserFlagsEntity): b_2
}
