/*
 * Builds one event's TrackingData from app data, screen data, stored user info and marketing
 * consent.
 */
package tracking

import app.veldavia.db.UserInfoDao
import app.userdata.UserInfoEntity
import bonus.PlayerStatus2
import bravovel.repository.ConsentRepository
import io.reactivex.rxjava3.core.Single
import mirazo.MiraZoData
import tracking.events.TrackingPoint
import tracking2.AppTrackingData
import tracking2.TrackingData

class TrackingDataCreator(
    private val appTrackingData: AppTrackingData,
    private val userInfoDao: UserInfoDao,
    private val bravoVel: ConsentRepository
) {

    /**
     * Takes only the first emission of the user-info stream, and firstOrError fails the Single if
     * that stream completes without emitting. An empty list falls back to an ANONYM user, and
     * consent is read when that emission arrives.
     */
    fun createTrackingData(
        trackingPoint: TrackingPoint,
        miraZoData: MiraZoData
    ): Single<TrackingData> =
        userInfoDao.getUserInfos()
            .firstOrError()
            .map { list ->
                TrackingData(
                    appTrackingData = appTrackingData,
                    screenData = miraZoData,
                    trackingPoint = trackingPoint,
                    userInfo = list.firstOrNull() ?: UserInfoEntity(playerStatus = PlayerStatus2.ANONYM),
                    consent = bravoVel.hasMarketingConsent()
                )
            }
}
