package com.selnera.core.db

import androidx.room.Transaction
import com.selnera.core.db.entity.UserContentEntity
import com.selnera.core.db.entity.UserEntity
import com.selnera.core.db.entity.UserProgressEntity
import com.selnera.core.model.User
import com.selnera.core.repository.toEntity
import com.selnera.core.repository.toModel

/**
 * The Data Access Object for a user with its progress and content.
 */
abstract class UserDao {

    abstract fun getUser(uuid: String): UserEntity?

    abstract fun getUserProgress(uuid: String): UserProgressEntity?

    abstract fun getUserContent(uuid: String): List<UserContentEntity>

    /**
     * Replacing a stored user deletes its progress and content through the cascade.
     */
    abstract fun insert(user: UserEntity)

    abstract fun insert(progress: UserProgressEntity)

    abstract fun insert(content: List<UserContentEntity>)

    /**
     * Deletes every user, and through the cascade their progress and content.
     */
    abstract fun deleteAll()

    @Transaction
    open fun saveUser(user: User) {
        insert(user.toEntity())
        insert(user.progress.toEntity(user.uuid))
        insert(user.content.map { it.toEntity(user.uuid) })
    }

    /**
     * Null when the user or its progress isn't stored.
     */
    @Transaction
    open fun loadUser(uuid: String): User? {
        val user = getUser(uuid) ?: return null
        val progress = getUserProgress(uuid) ?: return null
        return user.toModel(progress, getUserContent(uuid))
    }
}
