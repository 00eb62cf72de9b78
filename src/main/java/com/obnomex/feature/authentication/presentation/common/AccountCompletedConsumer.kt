package com.obnomex.feature.authentication.presentation.common
