/*
 * Binds DiagnosisAppContract.Model to DiagnosisAppModel so Dagger injects that model wherever the
 * contract interface is requested.
 */
package com.app.huadaxia.di.module;

import com.app.huadaxia.mvp.contract.DiagnosisAppContract;
import com.app.huadaxia.mvp.model.DiagnosisAppModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DiagnosisAppModule {
    @Binds
    abstract DiagnosisAppContract.Model bindDiagnosisAppModel(DiagnosisAppModel model);
}
