/*
 * Serves two roles. Variants 0 to 2 hold the views of a slider page in three layout shapes, and
 * variant 3 is a Provider that assembles a Presenter from nine other providers. Every field is
 * declared Object so that each constructor can store its own types, and variant records which
 * constructor ran. getRootLayout relies on nestedScroll being a LinearLayout, which variants 0 to
 * 2 guarantee. build relies on every field being a Provider, which only variant 3 guarantees by
 * type.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smarteist.autoimageslider.SliderView;

import result.ResultHolder;
import domain.Controller;
import domain.Mapper;
import domain.Presenter;
import domain.Router;
import domain.Store;
import domain.UseCase;
import config.ConfigHolder;
import provider.Provider;
import provider.Providers;
import provider.ScopedProvider;

public final class SliderPageBinding2 implements Provider {
  public final Object nestedScroll;

  public final Object recycler;

  public final Object sliderLayout;

  public final Object slider;

  public final Object rootLayout;

  public final Object frameLayout;

  public final Object titleView;

  public final Object subtitleView;

  public final Object imageView;

  /**
   * 0 to 2 for the view-holding constructors, 3 for the provider constructor.
   */
  public final int variant;

  public SliderPageBinding2(LinearLayout nestedScroll, LinearLayout recycler,
      LinearLayout sliderLayout, TextView slider,
      RelativeLayout rootLayout, ImageView frameLayout,
      LinearLayout titleView, RecyclerView subtitleView,
      SwipeRefreshLayout imageView) {
    variant = 0;
    this.nestedScroll = nestedScroll;
    this.recycler = recycler;
    this.sliderLayout = sliderLayout;
    this.slider = slider;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
  }

  public SliderPageBinding2(LinearLayout nestedScroll, PagerAdapter recycler,
      RelativeLayout rootLayout, NestedScrollView sliderLayout,
      FrameLayout titleView, SliderView frameLayout,
      RecyclerView subtitleView, TextView slider,
      TextView imageView) {
    variant = 1;
    this.nestedScroll = nestedScroll;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.sliderLayout = sliderLayout;
    this.titleView = titleView;
    this.frameLayout = frameLayout;
    this.subtitleView = subtitleView;
    this.slider = slider;
    this.imageView = imageView;
  }

  public SliderPageBinding2(LinearLayout nestedScroll, ImageView frameLayout,
      LinearLayout recycler, LinearLayout sliderLayout,
      TextView slider, ImageButton rootLayout,
      LinearLayout titleView, TextView subtitleView,
      TextView imageView) {
    variant = 2;
    this.nestedScroll = nestedScroll;
    this.frameLayout = frameLayout;
    this.recycler = recycler;
    this.sliderLayout = sliderLayout;
    this.slider = slider;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
  }

  /**
   * Provider form: the nine providers are stored under the view field names. That is why build
   * reads the use case provider from nestedScroll and the config provider from imageView.
   */
  public SliderPageBinding2(Provider nestedScroll, Provider recycler,
      Provider sliderLayout, Provider titleView,
      Provider slider, Provider rootLayout,
      Provider frameLayout, Provider subtitleView,
      Provider imageView) {
    variant = 3;
    this.nestedScroll = nestedScroll;
    this.recycler = recycler;
    this.sliderLayout = sliderLayout;
    this.titleView = titleView;
    this.slider = slider;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
  }

  /**
   * The cast depends on nestedScroll being a LinearLayout, which the constructors guarantee only
   * for variants 0 to 2.
   */
  public final LinearLayout getRootLayout() {
    switch (variant) {
      case 0:
        return (LinearLayout) nestedScroll;
      case 1:
        return (LinearLayout) nestedScroll;
      default:
        return (LinearLayout) nestedScroll;
    }
  }

  @Override
  public final Object build() {
    Object useCaseValue = ((Provider) nestedScroll).build();
    ScopedProvider dataSource = Providers.scoped((Provider) recycler);
    Object storeValue = ((Provider) sliderLayout).build();
    ResultHolder holder = (ResultHolder) ((Provider) titleView).build();
    Object mapperValue = ((Provider) slider).build();
    Object routerValue = ((Provider) rootLayout).build();
    Object controllerValue = ((Provider) frameLayout).build();
    ScopedProvider dataSource_ = Providers.scoped((Provider) subtitleView);
    ConfigHolder config = (ConfigHolder) ((Provider) imageView).build();
    Object loadUseCaseProvider;
    loadUseCaseProvider = Presenter.Companion;
    // The built values are cast to their domain types here. A provider that yields the wrong type
    // fails with ClassCastException during this build.
    UseCase useCase = (UseCase) useCaseValue;
    Store store = (Store) storeValue;
    Mapper mapper = (Mapper) mapperValue;
    Router router = (Router) routerValue;
    Controller controller = (Controller) controllerValue;
    // Argument order matters. The two scoped providers fill the second and fourth places, so
    // swapping the providers passed as recycler and subtitleView changes which source the
    // Presenter receives where.
    return new Presenter(useCase, dataSource, store, dataSource_);
  }
}
