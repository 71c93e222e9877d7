/*
 * Holds the bottom menu's views as public final fields, plus the HymnViewModel field and its
 * abstract setter. The constructor receives every view of the menu layout but keeps only the root,
 * the menu connection layout and the seven ShapeableImageView icons whose backgrounds mark the
 * selected section. Two more fields alias the root and the connection layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.brinetix.HymnViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractMenuBinding extends ViewDataBinding {
    // The same views under their view ids, as the activity names them.
    public final ConstraintLayout bottomMenuContainer;
    public final ConstraintLayout menuConn;
    /**
     * Not final; it stays null until setMenuViewModel assigns it, and a null model leaves every
     * icon with the unselected color.
     */
    public HymnViewModel mMenuViewModel;
    public final ShapeableImageView bibleIcon;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView communionIcon;
    public final ShapeableImageView extraIcon;
    public final ShapeableImageView favIcon;
    public final ShapeableImageView historyIcon;
    public final ShapeableImageView allBrinetixIcon;
    public final ConstraintLayout menuConnection;
    public final ShapeableImageView searchIcon;

    public AbstractMenuBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView a,
            TextView akun,
            TextView allBrinetixTxt,
            ShapeableImageView bibleIcon,
            ConstraintLayout rootLayout,
            TextView c,
            TextView can,
            ImageView close,
            ShapeableImageView communionIcon,
            TextView communionTV,
            TextView donateTxt,
            ShapeableImageView extraIcon,
            TextView extraTxt,
            ShapeableImageView favIcon,
            TextView favTxt,
            ConstraintLayout headerCon,
            ShapeableImageView historyIcon,
            TextView historyTV,
            ShapeableImageView allBrinetixIcon,
            TextView m,
            ConstraintLayout menuCon,
            ConstraintLayout menuConnection,
            TextView mhb,
            ShapeableImageView navIcon,
            ShapeableImageView searchIcon,
            TextView searchTV,
            ConstraintLayout selectHymn,
            ShapeableImageView shymnIcon,
            TextView shymnTxt,
            TextView textView,
            TextView w,
            TextView whb,
            TextView yhb,
            TextView yhymn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the 34 view arguments, only these nine are stored. The TextViews, the close
        // ImageView, navIcon, shymnIcon and the other ConstraintLayouts are passed in but not
        // kept.
        this.bibleIcon = bibleIcon;
        this.rootLayout = rootLayout;
        this.communionIcon = communionIcon;
        this.extraIcon = extraIcon;
        this.favIcon = favIcon;
        this.historyIcon = historyIcon;
        this.allBrinetixIcon = allBrinetixIcon;
        this.menuConnection = menuConnection;
        this.searchIcon = searchIcon;
        // The aliases are assigned from the constructor arguments, so bottomMenuContainer is the
        // same object as rootLayout, and menuConn the same as menuConnection.
        this.bottomMenuContainer = rootLayout;
        this.menuConn = menuConnection;
    }

    public abstract void setMenuViewModel(HymnViewModel menuViewModel);

}
