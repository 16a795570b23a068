package com.example.asus.asaka_mobile_new.base

/**
 * The response handler that every repository holds (BaseRepository.responseHandler); no repository
 * calls on it yet.
 */
class ResponseHandler
