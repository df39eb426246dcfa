/*
 * Base for menu wrappers that expose compat menu objects as platform MenuItem and SubMenu
 * instances. Each compat object is wrapped once, and the wrapper is kept in a lazily created
 * ArrayMap keyed by that compat instance, so repeated lookups return the same wrapper. Objects
 * that are not compat types are returned unchanged. Subclasses supply the reset, removal and close
 * operations.
 */
package view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import callbacks.CallbackHolder.MenuCallback;

import collection.ArrayMap;

import supportmenu.MenuItemCompat;
import supportmenu.SubMenuCompat;

public abstract class MenuWrapperBase {
    /**
     * Typed as Object; the Context constructor stores a Context here, and both getters cast it
     * back when building wrappers.
     */
    public Object context;
    /**
     * Null until the first compat item is wrapped.
     */
    public Object menuItemCache;
    public Object subMenuCache;

    public MenuWrapperBase(Context context) {
        this.context = context;
    }

    public final MenuItem getMenuItemWrapper(MenuItem menuItem) {
        // Items that are not compat types bypass the cache.
        if (menuItem instanceof MenuItemCompat) {
            MenuItemCompat menuItemCompat = (MenuItemCompat) menuItem;
            if (this.menuItemCache == null) {
                this.menuItemCache = new ArrayMap();
            }
            // A miss yields null, which leads to building a new wrapper and storing it under the
            // same compat key.
            MenuItem menuItem2 = (MenuItem) ((ArrayMap<?, ?>)this.menuItemCache).getOrDefault(menuItemCompat, null);
            if (menuItem2 == null) {
                menuItem2 = new MenuItemWrapper((Context) this.context, menuItemCompat);
                ((ArrayMap) this.menuItemCache).put(menuItemCompat, menuItem2);
            }
            return menuItem2;
        }
        return menuItem;
    }

    public final SubMenu getSubMenuWrapper(SubMenu subMenu) {
        if (subMenu instanceof SubMenuCompat) {
            SubMenuCompat subMenuCompat = (SubMenuCompat) subMenu;
            if (this.subMenuCache == null) {
                this.subMenuCache = new ArrayMap();
            }
            // Submenus use the same lazy cache pattern as items, kept in a separate map.
            SubMenu subMenu2 = (SubMenu) ((ArrayMap<?, ?>)this.subMenuCache).getOrDefault(subMenuCompat, null);
            if (subMenu2 == null) {
                subMenu2 = new SubMenuWrapper((Context) this.context, subMenuCompat);
                ((ArrayMap) this.subMenuCache).put(subMenuCompat, subMenu2);
            }
            return subMenu2;
        }
        return subMenu;
    }

    public abstract void reset();

    public abstract void clearState();

    public abstract void removeAll();

    public abstract void removeItem(MenuCallback itemCompat);

    public abstract void clearMenu();

    public abstract void close();

    /**
     * This constructor fills the two cache fields with a float array of twice sizeArray and an int
     * array of sizeArray, and leaves context null.
     */
    public MenuWrapperBase(int sizeArray) {
        this.menuItemCache = new float[sizeArray * 2];
        this.subMenuCache = new int[sizeArray];
    }
}
