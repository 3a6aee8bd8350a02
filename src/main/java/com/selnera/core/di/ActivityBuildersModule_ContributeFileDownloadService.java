package com.selnera.core.di;

import com.selnera.core.service.FileDownloadService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each FileDownloadService under its class, in the map that the dispatching
 * injectors read. FileDownloadServiceSubcomponent is built once per injected service.
 */
@Module(subcomponents = ActivityBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent.class)
public abstract class ActivityBuildersModule_ContributeFileDownloadService {
  private ActivityBuildersModule_ContributeFileDownloadService() {}

  @Binds
  @IntoMap
  @ClassKey(FileDownloadService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FileDownloadServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface FileDownloadServiceSubcomponent extends AndroidInjector<FileDownloadService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FileDownloadService> {}
  }
}
