package com.selnera.core.di;

import com.selnera.core.ui.content.ContentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each ContentFragment under its class, in the map that the dispatching
 * injectors read. ContentFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = MainFragmentBuildersModule_ContributeContentFragment.ContentFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeContentFragment {
  private MainFragmentBuildersModule_ContributeContentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContentFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ContentFragmentSubcomponent extends AndroidInjector<ContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContentFragment> {}
  }
}
