package app.about;

import b0.w.b.q;

import e0.r.c.j;

public final class AboutItemDiffCallback extends q.d {
    @Override
    public boolean a(Object oldValue, Object newValue) {
        String oldItem = (String) oldValue;
        String newItem = (String) newValue;
        j.e(oldItem, "oldItem");
        j.e(newItem, "newItem");
        // Items have no separate identity, so sameness is plain string equality.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean b(Object oldValue, Object newValue) {
        String oldItem = (String) oldValue;
        String newItem = (String) newValue;
        j.e(oldItem, "oldItem");
        j.e(newItem, "newItem");
        // Same test as a: two equal strings always count as the same item with the same contents.
        return j.a(oldItem, newItem);
    }
}
