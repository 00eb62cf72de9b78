/*
 * Loads the parental-control content rating once, when the ViewModel is created, and exposes the
 * outcome as a StateFlow of UiState. The flow starts at the loading state. It then moves to either
 * a Content built from the rating model and resourceProvider, or an Error carrying the failure's
 * message.
 */
package com.obnomex.feature.parentalcontrol.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnomex.feature.parentalcontrol.domain.usecase.GetParentalControlContentRatingUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import parentalcontrol.ParentalControlResourceProvider
import com.obnomex.feature.parentalcontrol.presentation.ParentalControlLoadingState as LoadingState

/**
 * ViewModel exposant l'état du contrôle parental.
 *
 * L'état est soit un contenu (trois variantes), soit une erreur.
 */
class ParentalControlViewModel @Inject constructor(
    getParentalControlContentRating: GetParentalControlContentRatingUseCase,
    val resourceProvider: ParentalControlResourceProvider
) : ViewModel() {

    sealed class UiState {

        /**
         * Holds the fields a content screen renders. message is nullable so that NoMessage can
         * omit it, while Standard and Alternate always carry one.
         */
        sealed class Content : UiState() {

            abstract val iconResId: Int
            abstract val title: String
            abstract val message: String?
            abstract val description: String

            class Standard(
                override val iconResId: Int,
                override val title: String,
                override val message: String,
                override val description: String
            ) : Content()

            class Alternate(
                override val iconResId: Int,
                override val title: String,
                override val message: String,
                override val description: String
            ) : Content()

            class NoMessage(
                override val iconResId: Int,
                override val title: String,
                override val description: String
            ) : Content() {

                override val message: String?
                    get() = null
            }
        }

        /**
         * Error is a data class, so two errors with the same text compare equal and the StateFlow
         * would not re-emit between them.
         */
        data class Error(val errorMessage: String) : UiState()
    }

    val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(
        LoadingState
    )
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            // fold runs one of its two branches on the result. A null failure message becomes an
            // empty string, so errorMessage is never null.
            getParentalControlContentRating().fold(
                onSuccess = { contentRatingModel ->
                    mutableUiState.emit(
                        fromContentRating(contentRatingModel, resourceProvider = resourceProvider)
                    )
                },
                onFailure = { error ->
                    mutableUiState.emit(
                        UiState.Error(
                            error.message.orEmpty()
                        )
                    )
                }
            )
        }
    }
}
