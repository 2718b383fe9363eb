package app.veldavia.db

import Cd.b_2
import Cd.h_2
import Cd.l_2
import app.userdata.VeldaViaEntity

abstract class BannerDao {

    abstract fun getBanners(): h_2<List<VeldaViaEntity>>

    abstract fun getBannerState(): l_2<VeldaViaEntity>

    abstract fun insertBanner(banner: VeldaViaEntity): b_2

    abstract fun clearBanners(): b_2
}
