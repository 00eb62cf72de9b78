/*
 * An injectable class whose only member is the deep-link creator supplied by the injection scope.
 */
package com.obnomex.plugin.recommendation.tv.domain.usecase

import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator

import javax.inject.Inject

class ConvertBlockToChannelUseCase @Inject constructor(internal val deepLinkCreator: DeepLinkCreator)
