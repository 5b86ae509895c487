/*
 * Binds DocumentPhotosViewModel to BaseDocumentPhotosViewModel, so code injecting the base type
 * receives this step's implementation without an extra provider.
 */
package com.torsarel.precheck.common.di.modules

import com.torsarel.docformlibrary.viewmodels.BaseDocumentPhotosViewModel
import com.torsarel.precheck.steps.document.viewmodels.DocumentPhotosViewModel
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun provideDocPhotosViewModel(vm: DocumentPhotosViewModel) : BaseDocumentPhotosViewModel


}
