/*
 * Maps the user model to three Room entities and back. The progress and content rows take the uuid
 * the caller passes. toModel rebuilds one user from a user row, its progress row and its content
 * rows, all loaded by the caller.
 */
package com.selnera.core.repository

import com.selnera.core.db.entity.UserContentEntity
import com.selnera.core.db.entity.UserEntity
import com.selnera.core.db.entity.UserProgressEntity
import com.selnera.core.model.User
import com.selnera.core.model.UserContent
import com.selnera.core.model.UserProgress

/**
 * Progress and content are stored separately, under the user's uuid.
 */
fun User.toEntity(): UserEntity = UserEntity(uuid, givenName, familyName, email, username, message)

fun UserProgress.toEntity(uuid: String): UserProgressEntity =
    UserProgressEntity(uuid, soft, hard, highestChapter, badgeList)

fun UserContent.toEntity(uuid: String): UserContentEntity =
    UserContentEntity(uuid, contentId, contentName, contentType)

/**
 * Progress keeps the uuid stored in its own row. Content keeps the caller's order, and an empty
 * list gives a user with no content.
 */
fun UserEntity.toModel(progress: UserProgressEntity, content: List<UserContentEntity>): User = User(
    uuid = uuid,
    givenName = givenName,
    familyName = familyName,
    email = email,
    username = username,
    progress = UserProgress(progress.uuid, progress.soft, progress.hard, progress.highestChapter, progress.badgeList),
    content = content.map { UserContent(it.contentId, it.contentName, it.contentType) },
    message = message
)
