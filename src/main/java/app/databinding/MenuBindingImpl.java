/*
 * Binds the bottom menu so that the icon of the section currently shown gets the selected
 * background color and every other icon the normal one. The section comes from the title LiveData
 * of the bound HymnViewModel. executeBindings registers that LiveData in observed-field slot 0,
 * and each change comes back through onFieldChange, sets dirty bit 0x1 and triggers another
 * rebind. A new view model (0x2) or invalidateAll (0x8) recolors the icons the same way.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.brinetix.HymnViewModel;
import app.sort.FragmentType;

import com.talvirel.MethodistHymnBookOffline.R;
import com.google.android.material.imageview.ShapeableImageView;

public class MenuBindingImpl extends AbstractMenuBinding {

    /**
     * The 26 listed ids fill slots 8 to 33. Slot 0 is the root and slots 1 to 7 are the seven
     * icons, which have no entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerCon, 8);
        sViewsWithIds.put(R.id.navIcon, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.close, 11);
        sViewsWithIds.put(R.id.selectHymn, 12);
        sViewsWithIds.put(R.id.m, 13);
        sViewsWithIds.put(R.id.mhb, 14);
        sViewsWithIds.put(R.id.yhymn, 15);
        sViewsWithIds.put(R.id.yhb, 16);
        sViewsWithIds.put(R.id.w, 17);
        sViewsWithIds.put(R.id.whb, 18);
        sViewsWithIds.put(R.id.c, 19);
        sViewsWithIds.put(R.id.can, 20);
        sViewsWithIds.put(R.id.a, 21);
        sViewsWithIds.put(R.id.akun, 22);
        sViewsWithIds.put(R.id.menuCon, 23);
        sViewsWithIds.put(R.id.menuConn, 24);
        sViewsWithIds.put(R.id.searchTV, 25);
        sViewsWithIds.put(R.id.shymnIcon, 26);
        sViewsWithIds.put(R.id.shymnTxt, 27);
        sViewsWithIds.put(R.id.allBrinetixTxt, 28);
        sViewsWithIds.put(R.id.extraTxt, 29);
        sViewsWithIds.put(R.id.favTxt, 30);
        sViewsWithIds.put(R.id.communionTV, 31);
        sViewsWithIds.put(R.id.historyTV, 32);
        sViewsWithIds.put(R.id.donateTxt, 33);
    }

    // flag mapping
    // flag 0 (0x1L): menuViewModel.title
    // flag 1 (0x2L): menuViewModel
    // flag 2 (0x4L): unused
    // flag 3 (0x8L): null
    // flag mapping end
    public long mDirtyFlags = -1L;

    public MenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 34, null, sViewsWithIds)
        );
    }

    private MenuBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 1 reserves one observed-field slot, used for the title LiveData. Each cast takes the
        // slot its view maps to, e.g. slot 7 is bibleIcon, and slot 0, the root, is rootLayout.
        super(
                bindingComponent,
                root,
                1,
                (TextView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[28],
                (ShapeableImageView) bindings[7],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (ImageView) bindings[11],
                (ShapeableImageView) bindings[5],
                (TextView) bindings[31],
                (TextView) bindings[33],
                (ShapeableImageView) bindings[3],
                (TextView) bindings[29],
                (ShapeableImageView) bindings[4],
                (TextView) bindings[30],
                (ConstraintLayout) bindings[8],
                (ShapeableImageView) bindings[6],
                (TextView) bindings[32],
                (ShapeableImageView) bindings[1],
                (TextView) bindings[13],
                (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[24],
                (TextView) bindings[14],
                (ShapeableImageView) bindings[9],
                (ShapeableImageView) bindings[2],
                (TextView) bindings[25],
                (ConstraintLayout) bindings[12],
                (ShapeableImageView) bindings[26],
                (TextView) bindings[27],
                (TextView) bindings[10],
                (TextView) bindings[17],
                (TextView) bindings[18],
                (TextView) bindings[16],
                (TextView) bindings[15]
        );
        // The seven icons and the root are the views this binding writes to; their tags are
        // cleared once they are in the slot array.
        this.bibleIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.communionIcon.setTag(null);
        this.extraIcon.setTag(null);
        this.favIcon.setTag(null);
        this.historyIcon.setTag(null);
        this.allBrinetixIcon.setTag(null);
        this.searchIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the initial flag, which the 0xb mask in executeBindings includes, so the first
            // rebind colors all seven icons.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the title LiveData registered in executeBindings; no other slot is
                // registered, so any other id returns false.
                return onChangeMenuViewModelTitle((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMenuViewModelTitle(LiveData MenuViewModelTitle, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true makes the binding schedule a
        // rebind for the 0x1 bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 14 is the menuViewModel variable id, the same id that setMenuViewModel passes to
        // notifyPropertyChanged.
        if (14 == variableId) {
            setMenuViewModel((HymnViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMenuViewModel(HymnViewModel MenuViewModel) {
        // The field is written before the bit is set under the lock, so a rebind that sees 0x2
        // also reads this model.
        this.mMenuViewModel = MenuViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HymnViewModel menuViewModel = mMenuViewModel;
        // 0xb covers the title (0x1), the view model (0x2) and the initial flag (0x8). E.g. a
        // title change gives 0x1 & 0xb = 1, so every icon color is recomputed.
        long titleDirtyFlags = dirtyFlags & 0xbL;
        int searchIconColor;
        int communionIconColor;
        int allBrinetixIconColor;
        int favIconColor;
        int bibleIconColor;
        int historyIconColor;
        int extraIconColor;

        if (titleDirtyFlags != 0) {
            FragmentType menuViewModelTitleGetValue = null;
            LiveData menuViewModelTitle;
            // A null view model behaves like a null title: no LiveData is observed and no icon is
            // selected.
            if (menuViewModel != null) {
                // read menuViewModel.title
                menuViewModelTitle = menuViewModel.title;
            } else {
                menuViewModelTitle = null;
            }
            // Registering slot 0 again on each pass moves the observer to the current model's
            // LiveData, and a null argument drops the previous one. LiveData updates are only
            // observed while the binding has a lifecycle owner.
            updateLiveDataRegistration(0, menuViewModelTitle);

            // The value is read after registration, so the icons show the title as it stands at
            // this rebind; a later change arrives as bit 0x1.
            if (menuViewModelTitle != null) {
                // read menuViewModel.title.getValue()
                menuViewModelTitleGetValue = (FragmentType) menuViewModelTitle.getValue();
            }

            // E.g. FRAGMENT_FAV makes isFav true. A null value, as with a missing model or
            // LiveData, makes all seven false.
            boolean isSearch = menuViewModelTitleGetValue == FragmentType.FRAGMENT_SEARCH;
            boolean isCommunion = menuViewModelTitleGetValue == FragmentType.FRAGMENT_COMMUNION;
            boolean isAllBrinetix = menuViewModelTitleGetValue == FragmentType.FRAGMENT_ALLHYMNS;
            boolean isFav = menuViewModelTitleGetValue == FragmentType.FRAGMENT_FAV;
            boolean isBible = menuViewModelTitleGetValue == FragmentType.FRAGMENT_BIBLE;
            boolean isHistory = menuViewModelTitleGetValue == FragmentType.FRAGMENT_HISTORY;
            boolean isExtraz = menuViewModelTitleGetValue == FragmentType.FRAGMENT_EXTRAZ;

            if (titleDirtyFlags != 0) {
                dirtyFlags |= isSearch ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= isCommunion ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= isAllBrinetix ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= isFav ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= isBible ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= isHistory ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= isExtraz ? 0x2000L : 0x1000L;
            }

            // the icon of the current fragment gets the selected background
            searchIconColor = isSearch ? getColorFromResource(searchIcon, R.color.selectedBg)
                    : getColorFromResource(searchIcon, R.color.main_menu_icon_bg);
            // getColorFromResource resolves each color with that icon's own context, so the theme
            // in effect for the view decides the value. E.g. with isFav true, favIconColor is
            // selectedBg and the other six are main_menu_icon_bg.
            communionIconColor = isCommunion ? getColorFromResource(communionIcon, R.color.selectedBg)
                    : getColorFromResource(communionIcon, R.color.main_menu_icon_bg);
            allBrinetixIconColor = isAllBrinetix ? getColorFromResource(allBrinetixIcon, R.color.selectedBg)
                    : getColorFromResource(allBrinetixIcon, R.color.main_menu_icon_bg);
            favIconColor = isFav ? getColorFromResource(favIcon, R.color.selectedBg)
                    : getColorFromResource(favIcon, R.color.main_menu_icon_bg);
            bibleIconColor = isBible ? getColorFromResource(bibleIcon, R.color.selectedBg)
                    : getColorFromResource(bibleIcon, R.color.main_menu_icon_bg);
            historyIconColor = isHistory ? getColorFromResource(historyIcon, R.color.selectedBg)
                    : getColorFromResource(historyIcon, R.color.main_menu_icon_bg);
            extraIconColor = isExtraz ? getColorFromResource(extraIcon, R.color.selectedBg)
                    : getColorFromResource(extraIcon, R.color.main_menu_icon_bg);
        } else {
            // These zeros only satisfy definite assignment. This branch runs when no bit of 0xb is
            // set, and then the block below is skipped too, so no icon ever gets a zero color.
            searchIconColor = 0;
            extraIconColor = 0;
            communionIconColor = 0;
            allBrinetixIconColor = 0;
            bibleIconColor = 0;
            favIconColor = 0;
            historyIconColor = 0;
        }
        // Same mask as above, so backgrounds are replaced exactly when the colors were computed;
        // each icon gets a new ColorDrawable every time.
        if ((dirtyFlags & 0xbL) != 0) {
            this.bibleIcon.setBackground(new ColorDrawable(bibleIconColor));
            this.communionIcon.setBackground(new ColorDrawable(communionIconColor));
            this.extraIcon.setBackground(new ColorDrawable(extraIconColor));
            this.favIcon.setBackground(new ColorDrawable(favIconColor));
            this.historyIcon.setBackground(new ColorDrawable(historyIconColor));
            this.allBrinetixIcon.setBackground(new ColorDrawable(allBrinetixIconColor));
            this.searchIcon.setBackground(new ColorDrawable(searchIconColor));
        }
    }
}
