/*
 * Immutable user record made entirely of strings: uuid, given and family names, email, username
 * and message.
 */
package com.selnera.core.db.entity

data class UserEntity(val uuid: String,
                      val givenName: String,
                      val familyName: String,
                      val email: String,
                      val username: String,
                      val message: String)
