/*
 * Keeps the local chat store in step with the chat service and posts messages to it. Calls on an
 * existing session take its id and hash from chatDao.observeSelection. A sync stores activities,
 * then fetches session details and publishes their status. Sending sits between two syncs, and
 * startSync repeats syncs on a timer guarded by the sending flag.
 */
package chat2

import api.ChatApiClient
import activitybuttons.ActivityButtonsPresenter
import app.activity.ActivityMapper
import app.chat.entity.ActivityAndButtons
import app.chat.entity.SessionEntity
import userinfo.UserInfo
import cz.garrimex.hry.R
import android.content.Context
import cz.garrimex.chatapi.model.enums.ActivityType
import cz.garrimex.chatapi.model.enums.ChatStatus
import cz.garrimex.chatapi.model.request.ActivityRequest
import cz.garrimex.chatapi.model.request.SessionRequest
import cz.garrimex.chatapi.model.request.WrappedActivityRequest
import cz.garrimex.chatapi.model.request.WrappedSessionRequest
import cz.garrimex.chatapi.model.response.SessionDetailsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ChatRepository(private val context: Context, private val chatApiClient: ChatApiClient, private val configuration: ChatApiConfiguration,
                     private val chatDao : ActivityButtonsPresenter,
                     private val activityConverter: ActivityMapper
                     ) {

    /**
     * Holds the last published status, which each new subscriber of statusStream receives first.
     */
    private val statusSubject = BehaviorSubject.create<ChatStatus>()
    /**
     * Set while a startSync loop is claimed; cleared by that loop's doFinally or by stopSync.
     */
    private val sending = AtomicBoolean(false)


    private fun fetchSession() : Single<SessionDetailsResponse> {
        return chatDao.observeSelection().toSingle().flatMap {
            chatApiClient.service().getSessionDetails(it.sessionId, it.hash).firstOrError()
        }
    }

    private fun fetchAndStoreActivities() : Completable {
        // Maps each activities response to entities and writes them through updateActivities;
        // fromAction defers the write until subscription.
        return chatDao.observeSelection().flatMapCompletable { session ->
            chatApiClient.service().getActivities(session.sessionId, session.hash, 0, configuration.timestampFormat)
                    .map { activityConverter.mapActivities(it.activityResponses) }
                    .flatMapCompletable { Completable.fromAction { chatDao.updateActivities(it) } }
        }

    }

    private fun syncSessionAndActivities() : Single<SessionDetailsResponse> {
        // Session details are fetched only after the activities are stored, and an error in either
        // step skips the status update.
        return fetchAndStoreActivities().andThen(fetchSession()).compose(updateStatusTransformer())
    }

    // publishes the status of every fetched session
    private fun updateStatusTransformer() : SingleTransformer<SessionDetailsResponse, SessionDetailsResponse> {
        return SingleTransformer { upstream ->
            upstream.doOnEvent { response, _ ->
                if (response != null) {
                    statusSubject.onNext(response.sessionResponse.status)
                }
            }
        }
    }

    fun createSession(userInfo: UserInfo?, flow: String?) : Completable {
        return chatApiClient.service().createSession(
            WrappedSessionRequest(
                SessionRequest(configuration, userInfo, flow),
                userInfo?.token
            )
        )
                .compose(updateStatusTransformer())
                .flatMapCompletable { chatDao.endSession(SessionEntity(it.sessionResponse.id, it.sessionResponse.hash)) }
    }

    fun sendMessage(userInfo: UserInfo?, flow: String?, message : String) : Completable {
        return syncSessionAndActivities().flatMapCompletable{
            // An INACTIVE session gets a new session before the message is posted; any other
            // status posts at once.
            when(it.sessionResponse.status) {
                ChatStatus.INACTIVE -> createSession(userInfo, flow).andThen(sendActivity(message))
                else -> sendActivity(message)
            }
        }.delay(configuration.messagesFetchDelayInSeconds, TimeUnit.SECONDS).andThen(syncSessionAndActivities().ignoreElement())
    }

    fun ensureSession(userInfo: UserInfo?, flow: String?) : Completable {
        return chatDao.observeSessions()
                .firstOrError()
                .flatMapCompletable {
                    // Any stored session counts, so a session is created only when the first
                    // emitted list is empty.
                    it.firstOrNull()?.let {
                        Completable.complete()
                    } ?: createSession(userInfo, flow)
                }
        }

    fun observeActivities() : Observable<List<ActivityAndButtons>> {
        // Equal consecutive lists are dropped before sorting; the result is ordered by ascending
        // activity timestamp.
        return chatDao.observeActivities().distinctUntilChanged().map { entities ->
            entities.sortedBy { it.activityEntity.timestamp }
        }
    }

    fun statusStream() : BehaviorSubject<ChatStatus> {
        return statusSubject
    }

    fun startSync() : Completable {
        // The flag is claimed at call time, so later calls return a completed Completable until it
        // is cleared.
        return sending.compareAndSet(false, true).takeIf { it }?.run {
            syncSessionAndActivities()
                .ignoreElement()
                .repeatWhen { it.delay(configuration.repeatTime, TimeUnit.SECONDS) }
                .retryWhen { it.delay(configuration.retryTime, TimeUnit.SECONDS)}
                .doFinally { sending.set(false) }
        } ?: Completable.complete()
    }

    /**
     * Lets the next startSync begin a new sync loop; the running loop ends with its subscription.
     */
    fun stopSync() : Completable = Completable.fromAction { sending.set(false) }

    fun sendPlayerMessage(playerId : String?) : Completable {
        // A null playerId sends nothing; otherwise player_message filled with the id goes as a
        // SILENT_MESSAGE.
        return playerId?.run {
            sendActivity(context.getString(R.string.player_message, playerId), ActivityType.SILENT_MESSAGE)
        } ?: Completable.complete()
    }

    fun sendDefaultMessage() : Completable {
        return sendActivity(context.getString(R.string.default_message), ActivityType.SILENT_MESSAGE)
    }

    fun sendMessageIfActive(message: String) : Completable {
        // Like sendMessage, but an INACTIVE session is not recreated and the message is dropped.
        return syncSessionAndActivities()
                .flatMapCompletable {
                    when (it.sessionResponse.status) {
                        ChatStatus.INACTIVE -> Completable.complete()
                        else -> sendActivity(message)
                    }
                }
                .delay(configuration.messagesFetchDelayInSeconds, TimeUnit.SECONDS)
                .andThen(syncSessionAndActivities().ignoreElement())
    }

    private fun sendActivity(message: String, type: ActivityType = ActivityType.MESSAGE) : Completable{
        return chatDao.observeSelection().flatMapCompletable {
            chatApiClient.service().sendActivity(it.sessionId, it.hash, WrappedActivityRequest(ActivityRequest(message, type)))
        }
    }
}
