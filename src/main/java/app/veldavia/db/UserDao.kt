package app.veldavia.db

import Cd.b_2
import Cd.l_2
import Cd.p_2
import app.userdata.UserEntity

abstract class UserDao {

    abstract fun getUserList(): p_2<List<UserEntity>>

    abstract fun getUserNames(): p_2<List<String>>

    /**
     * Returns the names directly, not wrapped like getUserNames.
     */
    abstract fun getCachedUserNames(): List<String>

    abstract fun getBalances(): p_2<List<Double>>

    abstract fun getUserState(): l_2<UserEntity>

    abstract fun saveUser(user: UserEntity): b_2

    abstract fun updateBalance(balance: Double): b_2

    abstract fun updateTimestamp(timestamp: Long): b_2

    abstract fun clearUsers(): b_2
}
