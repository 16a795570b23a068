/*
 * Lists three states: success, error and loading.
 */
package com.example.asus.asaka_mobile_new.base

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
