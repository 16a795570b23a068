/*
 * Wraps a value with a load status and an optional message. Only error supplies a message; success
 * and loading leave it null.
 */
package com.example.asus.asaka_mobile_new.base

data class Resource<out T>(val status: Status, val data: T, val message: String?) {

    companion object {

        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(data: T, message: String): Resource<T> =
            Resource(Status.ERROR, data, message)

        fun <T> loading(data: T): Resource<T> = Resource(Status.LOADING, data, null)

    }

}
