/*
 * A singleton factory that creates step view models from an injected map of providers and copies
 * checkId, requestId and guestToken into each new model. Callers must call setParameters before
 * create, as setupFragment does, so that all three values exist when they are copied.
 */
package com.torsarel.precheck.steps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import kotlin.UninitializedPropertyAccessException

@Singleton
class PrecheckStepViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<out PrecheckStepViewModel>>
) : ViewModelProvider.Factory {
    lateinit var checkId: String
    lateinit var requestId: String
    lateinit var guestToken: String

    /**
     * A null argument is skipped, so it keeps any earlier value instead of clearing it.
     */
    fun setParameters(checkId: String?, requestId: String?, guestToken: String?) {
        checkId?.let {
            this.checkId = it
        }
        requestId?.let {
            this.requestId = it
        }
        guestToken?.let {
            this.guestToken = it
        }
    }

    // True once all three parameters have been assigned
    val isSetup: Boolean
        get() = try {
            this.checkId
            this.requestId
            this.guestToken
            true
        } catch (_: UninitializedPropertyAccessException) {
            false
        }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = viewModels[modelClass]

        if (creator == null) {
            // With no exact key, the first key that is the requested class or a subclass of it is
            // used; the map's iteration order decides among several matches.
            val entry = viewModels.entries.firstOrNull {
                modelClass.isAssignableFrom(it.key)
            }
            creator = entry?.value
            if (creator == null) {
                throw IllegalArgumentException("Following ViewModel class is not a PrecheckStepViewModel: ${modelClass.name}")
            }
        }

        // If setParameters has not set all three values, reading them here throws
        // UninitializedPropertyAccessException.
        return (creator.get() as PrecheckStepViewModel?)?.apply {
            this.checkId = this@PrecheckStepViewModelFactory.checkId
            this.requestId = this@PrecheckStepViewModelFactory.requestId
            this.guestToken = this@PrecheckStepViewModelFactory.guestToken
        } as T
    }
}
