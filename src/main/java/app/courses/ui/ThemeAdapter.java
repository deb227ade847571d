/*
 * Shows a list of Tile items as themed cards in a RecyclerView. The adapter's themeId picks one
 * layout and ViewHolder type for every row, and the same theme also picks the style tag used when
 * binding. The item list is held by an AsyncListDiffer whose callback comes from a lazy value
 * built by ThemeListFactory. Each ViewHolder constructor finds its required child views and stops
 * with an exception naming the first missing one. onBindViewHolder then sets the title and
 * optional text colour, attaches click listeners to the root, card and image, and hands the image
 * and card to TileStyler with the theme's tag.
 */
package app.courses.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CourseUpsellDialogBinding;
import app.ui.binding.NoDataBinding;
import app.ui.binding.PopUpDialogBinding;
import app.ui.binding.PresenterProvider;
import app.ui.binding.RelativeCardBinding;
import app.ui.click.ClickListener;
import app.ui.click.MultiActionClickListener;
import app.util.Checks;
import com.appx.core.model.Tile;
import com.speedycurrent.speedycurrentaffairs2019.R;
import lazyinit.LazyFactory;
import lazyvalue.LazyValue;
import app.util.AppUtils;
import app.ui.view.ViewBinder;
import tiles.TileStyler;

/**
 * Holders are chosen per adapter, not per row, so onBindViewHolder's instanceof chain always takes
 * the same branch for a given themeId.
 */
public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callback the adapter's owner supplies; it takes two strings, a view type and a tile id.
     */
    public interface ThemeClickListener {
        void onTileClick(String viewType, String tileId);
    }

    /**
     * Selects both the inflated layout and the style tag; 1 to 9 and 11 have their own cases, and
     * any other value, such as 10 or 0, falls to the grid layout with a ThemeThreeViewHolder.
     */
    public final int themeId;
    /**
     * Required non-null; the constructor checks it before storing it.
     */
    public final ThemeClickListener listener;
    /**
     * Holds the provider-backed lazy value whose result becomes the differ's callback; it is read
     * once, in the constructor.
     */
    public final LazyValue differConfig;
    /**
     * Owns the current list; getItemCount and onBindViewHolder both read getCurrentList(), so rows
     * always match the last list the differ applied.
     */
    public final AsyncListDiffer<Tile> differ;

    // ---------------- ViewHolders ----------------

    public final class ThemeOneViewHolder extends RecyclerView.ViewHolder {
        public final PopUpDialogBinding binding;
        public ThemeOneViewHolder(View view) {
            super(view);
            // id always holds the resource being looked up, so the exception names the first view
            // that was missing: if home_layout is found but image is not, id is image when the
            // throw is reached.
            int id = R.id.home_layout;
            LinearLayout layout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.home_layout);
            if (layout != null) {
                id = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    // The inflated root itself must be a CardView; it is passed twice, once as the
                    // binding's root and once as its card.
                    CardView lytParent = (CardView) view;
                    id = com.razorpay.R.id.title;
                    TextView title = (TextView) ViewBinder.findChildViewById(view, com.razorpay.R.id.title);
                    if (title != null) {
                        this.binding = new PopUpDialogBinding(lytParent, layout, imageView, lytParent, title);
                        return;
                    }
                }
            }
            // Reached only when one of the required lookups returned null, because every success
            // path ends in return.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    public final class ThemeTwoViewHolder extends RecyclerView.ViewHolder {
        public final PresenterProvider binding;
        public ThemeTwoViewHolder(View view) {
            super(view);
            int id = R.id.home_layout;
            // Same lookup order as theme one, but here home_layout must be a RelativeLayout,
            // matching theme_two_layout.
            RelativeLayout layout = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.home_layout);
            if (layout != null) {
                id = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    CardView lytParent = (CardView) view;
                    id = com.razorpay.R.id.title;
                    TextView title = (TextView) ViewBinder.findChildViewById(view, com.razorpay.R.id.title);
                    if (title != null) {
                        this.binding = new PresenterProvider(lytParent, layout, imageView, lytParent, title, 6);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    public final class ThemeThreeViewHolder extends RecyclerView.ViewHolder {
        public final CourseUpsellDialogBinding binding;
        public ThemeThreeViewHolder(View view) {
            super(view);
            // Same lookups and order as theme one; this holder also serves the default grid
            // layout, so element_home_grid must contain home_layout, image and title too.
            int id = R.id.home_layout;
            LinearLayout layout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.home_layout);
            if (layout != null) {
                id = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    CardView lytParent = (CardView) view;
                    id = com.razorpay.R.id.title;
                    TextView title = (TextView) ViewBinder.findChildViewById(view, com.razorpay.R.id.title);
                    if (title != null) {
                        this.binding = new CourseUpsellDialogBinding(lytParent, layout, imageView, lytParent, title);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    public final class ThemeFourViewHolder extends RecyclerView.ViewHolder {
        public final CourseUpsellDialogBinding binding;
        public ThemeFourViewHolder(View view) {
            super(view);
            int id = R.id.home_layout;
            LinearLayout layout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.home_layout);
            if (layout != null) {
                id = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    // Unlike the other themes, the card is a child view found by lyt_parent, and
                    // the root is a LinearLayout, cast when the binding is built.
                    id = R.id.lyt_parent;
                    CardView lytParent = (CardView) ViewBinder.findChildViewById(view, R.id.lyt_parent);
                    if (lytParent != null) {
                        id = com.razorpay.R.id.title;
                        TextView title = (TextView) ViewBinder.findChildViewById(view, com.razorpay.R.id.title);
                        if (title != null) {
                            this.binding = new CourseUpsellDialogBinding((LinearLayout) view, layout, imageView, lytParent, title);
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    public final class ThemeFiveViewHolder extends RecyclerView.ViewHolder {
        public final RelativeCardBinding binding;
        public ThemeFiveViewHolder(View view) {
            super(view);
            int id = R.id.home_layout;
            // home_layout is only checked for presence; the binding built below does not keep it.
            if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.home_layout) != null) {
                id = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    CardView lytParent = (CardView) view;
                    id = com.razorpay.R.id.title;
                    TextView title = (TextView) ViewBinder.findChildViewById(view, com.razorpay.R.id.title);
                    if (title != null) {
                        this.binding = new RelativeCardBinding(lytParent, imageView, lytParent, title, 0);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    public final class ThemeSixViewHolder extends RecyclerView.ViewHolder {
        public final RelativeCardBinding binding;
        public ThemeSixViewHolder(View view) {
            super(view);
            int id = R.id.home_layout;
            // As in theme five, home_layout must exist but is not stored; only the trailing int
            // passed to the binding differs.
            if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.home_layout) != null) {
                id = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, com.razorpay.R.id.image);
                if (imageView != null) {
                    CardView lytParent = (CardView) view;
                    id = com.razorpay.R.id.title;
                    TextView title = (TextView) ViewBinder.findChildViewById(view, com.razorpay.R.id.title);
                    if (title != null) {
                        this.binding = new RelativeCardBinding(lytParent, imageView, lytParent, title, 1);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    public final class ThemeNineViewHolder extends RecyclerView.ViewHolder {
        public final NoDataBinding binding;
        public ThemeNineViewHolder(View view) {
            super(view);
            // Theme nine's layout has no home_layout, so the lookups start at image.
            int id = com.razorpay.R.id.image;
            ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, com.razorpay.R.id.image);
            if (imageView != null) {
                CardView lytParent = (CardView) view;
                id = com.razorpay.R.id.title;
                TextView title = (TextView) ViewBinder.findChildViewById(view, com.razorpay.R.id.title);
                if (title != null) {
                    this.binding = new NoDataBinding(lytParent, imageView, lytParent, title, 9);
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    // ---------------- Adapter ----------------

    public ThemeAdapter(int themeId, ThemeClickListener listener) {
        // Constructor stores the theme and listener and builds the differ at once, so the diff
        // callback exists before any list is submitted.
        super();
        // Fails fast on a null listener before any field is set.
        Checks.parameterNotNull(listener, "listener");
        this.themeId = themeId;
        this.listener = listener;
        // The lazy value's provider is ThemeListFactory, whose invoke() returns a new
        // ThemeDiffCallback.
        this.differConfig = LazyFactory.create(ThemeListFactory.instance);
        // Reading the value here forces creation right away; the cast matches the object the
        // factory returns.
        ThemeDiffCallback callback = (ThemeDiffCallback) differConfig.getValue();
        // Diff results are dispatched to this adapter, so update notifications come from the
        // differ.
        differ = new AsyncListDiffer<>(this, callback);
    }

    @Override
    public final int getItemCount() {
        // An empty or never-submitted list gives 0 rows.
        return differ.getCurrentList().size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the Context for inflation and is the layout's parent without
        // attaching (false), as RecyclerView requires.
        Checks.parameterNotNull(parent, "parent");
        // viewType plays no part; the layout comes from themeId alone.
        switch (themeId) {
            case 1:
                return new ThemeOneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_one_layout, parent, false));
            case 2:
                return new ThemeTwoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_two_layout, parent, false));
            case 3:
                return new ThemeThreeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_three_layout, parent, false));
            case 4:
                return new ThemeFourViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_four_layout, parent, false));
            case 5:
                return new ThemeFiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_five_layout, parent, false));
            case 6:
                return new ThemeSixViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_six_layout, parent, false));
            // Themes 7, 8 and 11 inflate theme one's layout and holder; they differ only in the
            // style tag chosen while binding.
            case 7:
                return new ThemeOneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_one_layout, parent, false));
            case 8:
                return new ThemeOneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_one_layout, parent, false));
            case 9:
                return new ThemeNineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_nine_layout, parent, false));
            case 11:
                return new ThemeOneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_one_layout, parent, false));
            // Any unlisted theme gets the grid layout but the theme three holder, so it binds with
            // the t3 tag.
            default:
                return new ThemeThreeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_home_grid, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position comes from RecyclerView and is within 0 to getItemCount()-1 of the same current
        // list.
        Tile item = differ.getCurrentList().get(position);

        if (holder instanceof ThemeOneViewHolder) {
            ThemeOneViewHolder h = (ThemeOneViewHolder) holder;
            // Each branch checks the item before touching it, since a list slot may hold null.
            Checks.valueNotNull(item, "item");
            PopUpDialogBinding b = h.binding;

            // For this binding, imageText is the title TextView, image is the card and closeButton
            // is the image view, as the casts below show.
            h.binding.imageText.setText(item.getTitle());
            // Text colour is set only when a non-empty colour string is present; Color.parseColor
            // throws IllegalArgumentException on a string it cannot read, which would abort the
            // bind.
            if (!AppUtils.isNullOrEmpty(item.getTextColor())) {
                b.imageText.setTextColor(Color.parseColor(item.getTextColor()));
            }
            // Three listeners are set: on the root, on the inner card and on the image; the int
            // passed to each listener selects its behaviour.
            b.getCard().setOnClickListener(new TileActionListener(this, item, 0));
            ((CardView) b.image).setOnClickListener(new TileCardListener(this, item, 1));
            ((ImageView) b.closeButton).setOnClickListener(new ClickListener(b, 11));

            // The image gets styled first, then the card, each with the root view's Context.
            ImageView iv = (ImageView) b.closeButton;
            Checks.valueNotNull(iv, "image");
            Context ctx = b.getCard().getContext();
            Checks.valueNotNull(ctx, "root.context");
            // Themes 7, 8 and 11 reuse the theme one layout with their own style tag
            int themeId = this.themeId;
            String themeTag;
            // Traced: themeId 7 gives t7, 8 gives t8, 11 gives t11 and 1 gives t1, so a holder
            // built for theme one but reused by another theme gets that theme's own tag.
            if (themeId != 7) {
                if (themeId != 8) {
                    themeTag = themeId != 11 ? "t1" : "t11";
                } else {
                    themeTag = "t8";
                }
            } else {
                themeTag = "t7";
            }
            TileStyler.styleImage(iv, ctx, item, themeTag);

            CardView lytParent = (CardView) b.image;
            Checks.valueNotNull(lytParent, "lytParent");
            Context ctx2 = b.getCard().getContext();
            Checks.valueNotNull(ctx2, "root.context");
            // The tag is worked out again from themeId for the card; it always matches the tag
            // used for the image above.
            int id3 = this.themeId;
            String themeTag2;
            if (id3 != 7) {
                if (id3 != 8) {
                    themeTag2 = id3 != 11 ? "t1" : "t11";
                } else {
                    themeTag2 = "t8";
                }
            } else {
                themeTag2 = "t7";
            }
            // Card styling uses the same item and tag, so image and card of one row share one
            // theme look.
            TileStyler.styleCard(lytParent, ctx2, item, themeTag2);

        } else if (holder instanceof ThemeTwoViewHolder) {
            // Theme two's binding keeps the title in title, the card in video and the image view
            // in image.
            ThemeTwoViewHolder h = (ThemeTwoViewHolder) holder;
            Checks.valueNotNull(item, "item");
            PresenterProvider b = h.binding;

            ((TextView) h.binding.title).setText(item.getTitle());
            if (!AppUtils.isNullOrEmpty(item.getTextColor())) {
                ((TextView) b.title).setTextColor(Color.parseColor(item.getTextColor()));
            }
            // Here video is the CardView and image is the ImageView.
            b.getCard().setOnClickListener(new TileCardListener(this, item, 2));
            ((CardView) b.video).setOnClickListener(new TileViewListener(this, item, 3));
            ((ImageView) b.image).setOnClickListener(new ClearImageClickListener(b, 5));

            ImageView iv = (ImageView) b.image;
            Checks.valueNotNull(iv, "image");
            Context ctx = b.getCard().getContext();
            Checks.valueNotNull(ctx, "root.context");
            // Theme two uses a fixed tag, since no other theme shares its holder.
            TileStyler.styleImage(iv, ctx, item, "t2");

            CardView lytParent = (CardView) b.video;
            Checks.valueNotNull(lytParent, "lytParent");
            Context ctx2 = b.getCard().getContext();
            Checks.valueNotNull(ctx2, "root.context");
            TileStyler.styleCard(lytParent, ctx2, item, "t2");

        } else if (holder instanceof ThemeThreeViewHolder) {
            // Also used for the default grid layout; finalPrice holds the title, proceedButton the
            // card and header the image view.
            ThemeThreeViewHolder h = (ThemeThreeViewHolder) holder;
            Checks.valueNotNull(item, "item");
            CourseUpsellDialogBinding b = h.binding;

            ((TextView) h.binding.finalPrice).setText(item.getTitle());
            if (!AppUtils.isNullOrEmpty(item.getTextColor())) {
                ((TextView) b.finalPrice).setTextColor(Color.parseColor(item.getTextColor()));
            }
            // The root click goes through getCardRoot(), since this layout's root is the card.
            b.getCardRoot().setOnClickListener(new TileCardListener(this, item, 0));
            ((CardView) b.proceedButton).setOnClickListener(new TileViewListener(this, item, 1));
            ((ImageView) b.header).setOnClickListener(new ClearImageClickListener(b, 4));

            ImageView iv = (ImageView) b.header;
            Checks.valueNotNull(iv, "image");
            Context ctx = b.getCardRoot().getContext();
            Checks.valueNotNull(ctx, "root.context");
            // Default-layout rows also reach here, so they are styled with t3 as well.
            TileStyler.styleImage(iv, ctx, item, "t3");

            CardView lytParent = (CardView) b.proceedButton;
            Checks.valueNotNull(lytParent, "lytParent");
            Context ctx2 = b.getCardRoot().getContext();
            Checks.valueNotNull(ctx2, "root.context");
            TileStyler.styleCard(lytParent, ctx2, item, "t3");

        } else if (holder instanceof ThemeFourViewHolder) {
            // Shares the binding class with theme three, but its root is a LinearLayout and the
            // card is a separate child.
            ThemeFourViewHolder h = (ThemeFourViewHolder) holder;
            Checks.valueNotNull(item, "item");
            CourseUpsellDialogBinding b = h.binding;

            ((TextView) h.binding.finalPrice).setText(item.getTitle());
            if (!AppUtils.isNullOrEmpty(item.getTextColor())) {
                ((TextView) b.finalPrice).setTextColor(Color.parseColor(item.getTextColor()));
            }
            // The root is a LinearLayout for theme four, so its click goes on getLinearRoot()
            // rather than a card root.
            b.getLinearRoot().setOnClickListener(new TileViewListener(this, item, 0));
            ((CardView) b.proceedButton).setOnClickListener(new TileTitleListener(this, item, 0));
            ((ImageView) b.header).setOnClickListener(new MultiActionClickListener(b, 15));

            ImageView iv = (ImageView) b.header;
            Checks.valueNotNull(iv, "image");
            Context ctx = b.getLinearRoot().getContext();
            Checks.valueNotNull(ctx, "root.context");
            // Context is taken from the LinearLayout root, which is also where the root click
            // listener sits.
            TileStyler.styleImage(iv, ctx, item, "t4");

            CardView lytParent = (CardView) b.proceedButton;
            Checks.valueNotNull(lytParent, "lytParent");
            Context ctx2 = b.getLinearRoot().getContext();
            Checks.valueNotNull(ctx2, "root.context");
            TileStyler.styleCard(lytParent, ctx2, item, "t4");

        } else if (holder instanceof ThemeFiveViewHolder) {
            // Theme five's binding holds title, card and image directly, so no casts are needed.
            ThemeFiveViewHolder h = (ThemeFiveViewHolder) holder;
            Checks.valueNotNull(item, "item");
            RelativeCardBinding b = h.binding;

            // Title and colour follow the same rule as the other themes: text always set, colour
            // only when given.
            h.binding.title.setText(item.getTitle());
            if (!AppUtils.isNullOrEmpty(item.getTextColor())) {
                b.title.setTextColor(Color.parseColor(item.getTextColor()));
            }
            // Root, card and image each get their own listener, built from the adapter, the item
            // and an int.
            b.getRoot().setOnClickListener(new TileViewListener(this, item, 2));
            b.card.setOnClickListener(new TileTitleListener(this, item, 2));
            b.image.setOnClickListener(new MultiActionClickListener(b, 16));

            ImageView iv = b.image;
            Checks.valueNotNull(iv, "image");
            Context ctx = b.getRoot().getContext();
            Checks.valueNotNull(ctx, "root.context");
            // The root's Context is used for styling, as in every other branch.
            TileStyler.styleImage(iv, ctx, item, "t5");

            CardView lytParent = b.card;
            Checks.valueNotNull(lytParent, "lytParent");
            Context ctx2 = b.getRoot().getContext();
            Checks.valueNotNull(ctx2, "root.context");
            TileStyler.styleCard(lytParent, ctx2, item, "t5");

        } else if (holder instanceof ThemeSixViewHolder) {
            // Same binding class and fields as theme five; only the listeners and the t6 tag
            // differ.
            ThemeSixViewHolder h = (ThemeSixViewHolder) holder;
            Checks.valueNotNull(item, "item");
            RelativeCardBinding b = h.binding;

            h.binding.title.setText(item.getTitle());
            if (!AppUtils.isNullOrEmpty(item.getTextColor())) {
                b.title.setTextColor(Color.parseColor(item.getTextColor()));
            }
            b.getRoot().setOnClickListener(new TileTitleListener(this, item, 1));
            b.card.setOnClickListener(new TileActionListener(this, item, 1));
            // The image's listener is built from the binding rather than from the adapter and
            // item.
            b.image.setOnClickListener(new AudioClickListener(b, 1));

            ImageView iv = b.image;
            Checks.valueNotNull(iv, "image");
            Context ctx = b.getRoot().getContext();
            Checks.valueNotNull(ctx, "root.context");
            // The image is styled with t6 before the card, in the same order as the other themes.
            TileStyler.styleImage(iv, ctx, item, "t6");

            CardView lytParent = b.card;
            Checks.valueNotNull(lytParent, "lytParent");
            Context ctx2 = b.getRoot().getContext();
            Checks.valueNotNull(ctx2, "root.context");
            TileStyler.styleCard(lytParent, ctx2, item, "t6");

        } else if (holder instanceof ThemeNineViewHolder) {
            // Theme nine's binding keeps title, card and image; its root is the CardView passed in
            // by the holder.
            ThemeNineViewHolder h = (ThemeNineViewHolder) holder;
            Checks.valueNotNull(item, "item");
            NoDataBinding b = h.binding;

            ((TextView) h.binding.title).setText(item.getTitle());
            if (!AppUtils.isNullOrEmpty(item.getTextColor())) {
                ((TextView) b.title).setTextColor(Color.parseColor(item.getTextColor()));
            }
            // The root and the inner card are the same CardView in this holder, so the second
            // setOnClickListener call replaces the first one on that view.
            b.getRoot().setOnClickListener(new TileActionListener(this, item, 2));
            ((CardView) b.card).setOnClickListener(new TileCardListener(this, item, 3));
            ((ImageView) b.image).setOnClickListener(new ClickListener(b, 12));

            ImageView iv = (ImageView) b.image;
            Checks.valueNotNull(iv, "image");
            Context ctx = b.getRoot().getContext();
            Checks.valueNotNull(ctx, "root.context");
            // The t9 tag is fixed, since only theme nine builds this holder.
            TileStyler.styleImage(iv, ctx, item, "t9");

            CardView lytParent = (CardView) b.card;
            Checks.valueNotNull(lytParent, "lytParent");
            Context ctx2 = b.getRoot().getContext();
            Checks.valueNotNull(ctx2, "root.context");
            // If a holder matched none of the branches, the row would be left unbound;
            // onCreateViewHolder only creates the seven holder types listed above.
            TileStyler.styleCard(lytParent, ctx2, item, "t9");
        }
    }
}
