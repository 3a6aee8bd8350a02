package com.selnera.core.di;

import com.selnera.core.ui.content.ReaderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each ReaderFragment under its class, in the map that the dispatching
 * injectors read. ReaderFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = MainFragmentBuildersModule_ContributeReaderFragment.ReaderFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeReaderFragment {
  private MainFragmentBuildersModule_ContributeReaderFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ReaderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReaderFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ReaderFragmentSubcomponent extends AndroidInjector<ReaderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReaderFragment> {}
  }
}
