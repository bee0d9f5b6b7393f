package com.cyvator.core

/**
 * The error-message service as the DI graph binds it (app.common.ErrorMessageProvider); consumers
 * take it as an [ErrorMessageProvider].
 */
interface ErrorHandler : ErrorMessageProvider
