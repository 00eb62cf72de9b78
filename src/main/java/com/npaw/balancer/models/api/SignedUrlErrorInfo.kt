package com.npaw.balancer.models.api

/**
 * The signed-URL error info part of the balancer's AuthInfo; nothing reads its fields.
 */
class SignedUrlErrorInfo
