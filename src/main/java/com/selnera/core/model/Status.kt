/*
 * Marks a Resource as loading, succeeded or failed.
 */
package com.selnera.core.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
