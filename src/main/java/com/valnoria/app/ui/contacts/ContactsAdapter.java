/*
 * Shows contacts in a RecyclerView, each row with an avatar, a title and a checkbox. The checked
 * state lives in the `checked` flag of each `Contact` in the inherited `list`. Four paths change
 * that data or state: `setData`, `selectAll`, `setChecked` and a row click. Each of them calls
 * every registered `OnChangedListener` afterwards, and callers then read the derived state back
 * through `hasContact`, `isSelectedAll` and `getChecked`. Avatar colours come from two resource
 * arrays, indexed by a value computed from the title.
 */
package com.valnoria.app.ui.contacts;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnoria.app.R;
import com.valnoria.app.adapter.BaseRecyclerFilterableAdapter;
import com.valnoria.app.databinding.ItemContactBinding;
import com.valnoria.app.model.Contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ContactsAdapter extends BaseRecyclerFilterableAdapter<Contact, RecyclerView.ViewHolder> {

    /**
     * Read once in the constructor; `getColorIndex` reduces modulo this array's length, and that
     * same index also reads `avatarTextColors`.
     */
    private final int[] avatarBackgroundColors;
    private final int[] avatarTextColors;
    /**
     * Listeners are only ever added, never removed, and run in the order they were added.
     */
    private final List<OnChangedListener> listeners = new ArrayList<>();

    public ContactsAdapter(Context context) {
        // Starts empty; rows arrive later through `setData`.
        super(context, Collections.emptyList());

        avatarBackgroundColors = context.getResources().getIntArray(R.array.ContactsAdapter_avatar_background);
        avatarTextColors = context.getResources().getIntArray(R.array.ContactsAdapter_avatar_text);
    }

    public void addOnChangedListener(OnChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Stops at the first checked contact; an empty list gives false.
     */
    public boolean hasContact() {
        boolean hasContact = false;
        for (Contact contact : list) {
            if (contact.checked) {
                hasContact = true;
                break;
            }
        }

        return hasContact;
    }

    /**
     * An empty list gives false, so "all selected" is never reported when there is nothing to
     * select.
     */
    public boolean isSelectedAll() {
        if (list.size() > 0) {
            for (Contact contact : list) {
                if (!contact.checked) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public List<Contact> getChecked() {
        List<Contact> contacts = new ArrayList<>();
        for (Contact contact : list) {
            if (contact.checked) {
                contacts.add(contact);
            }
        }

        return contacts;
    }

    public void selectAll(boolean checked) {
        for (Contact contact : list) {
            contact.checked = checked;
        }

        // Any row's checkbox may have changed, so every row is rebound before listeners read the
        // new state.
        notifyDataSetChanged();

        notifyListeners();
    }

    /**
     * True when a given contact's id is absent from `list`, or is present with a different checked
     * flag. Contacts in `list` that are not among the given ones are ignored, and null or empty
     * input gives false. Example: given {id "3", checked}, with id "3" unchecked in `list`,
     * returns true.
     */
    public boolean isDifferent(List<Contact> contacts) {
        if (contacts != null && contacts.size() > 0) {
            for (Contact contact : contacts) {
                boolean isExists = false;
                for (Contact listed : list) {
                    if (Objects.equals(contact.id, listed.id)) {
                        if (contact.checked != listed.checked) {
                            return true;
                        }

                        isExists = true;
                        break;
                    }
                }
                if (!isExists) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Flags are copied by id; given ids not found in `list` are skipped, and unmatched rows keep
     * their flags. Rows are still redrawn and listeners still told when the input is null or
     * empty.
     */
    public void setChecked(List<Contact> checked) {
        if (checked != null && checked.size() > 0) {
            for (Contact given : checked) {
                for (Contact contact : list) {
                    if (Objects.equals(contact.id, given.id)) {
                        contact.checked = given.checked;
                        break;
                    }
                }
            }
        }

        notifyDataSetChanged();

        notifyListeners();
    }

    /**
     * Listeners are not told here; the click handler calls notifyListeners right after.
     */
    private void toggle(Contact contact) {
        contact.checked = !contact.checked;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(list.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemContactBinding binding = ItemContactBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false));

        return new ViewHolder(binding);
    }

    @Override
    public void setData(List<Contact> data) {
        // The base class replaces the data first, so listeners then read values computed from the
        // new list.
        super.setData(data);

        notifyListeners();
    }

    private void notifyListeners() {
        for (OnChangedListener listener : listeners) {
            listener.onChanged();
        }
    }

    private int getAvatarBackgroundColor(String title) {
        return avatarBackgroundColors[getColorIndex(title)];
    }

    private int getAvatarTextColor(String title) {
        return avatarTextColors[getColorIndex(title)];
    }

    /**
     * Initials of the first two words, e.g. "Ann Lee" gives "AL"; further words are ignored.
     * Spaces around and between the words do not count.
     */
    private String getAvatarText(String title) {
        title = title == null ? null : title.trim();
        if (TextUtils.isEmpty(title)) {
            return "";
        } else if (title.contains(" ")) {
            String[] titles = title.split(" +");
            // After trimming and splitting on runs of spaces, `titles[0]` and `titles[1]` are both
            // non-empty, so each has a first char.
            return new String(new char[]{titles[0].charAt(0), titles[1].charAt(0)});
        }

        return new String(new char[]{title.charAt(0)});
    }

    /**
     * Sum of the first two words' initials, or the first char, modulo the background array length;
     * e.g. "Ann Lee" gives 65 + 76 = 141, and 141 % 5 = 1 with five colors. The same index reads
     * avatarTextColors, so that array needs at least as many entries. An empty or blank title
     * gives 0; spaces around and between the words do not count.
     */
    private int getColorIndex(String title) {
        title = title == null ? null : title.trim();
        if (TextUtils.isEmpty(title)) {
            return 0;
        } else if (title.contains(" ")) {
            String[] titles = title.split(" +");
            // The two chars add as ints; e.g. "Bo Di" gives 66 + 68 = 134.
            return (titles[0].charAt(0) + titles[1].charAt(0)) % avatarBackgroundColors.length;
        }

        // Single word, e.g. "Bob": 66 % 5 = 1 with five colours.
        return title.charAt(0) % avatarBackgroundColors.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemContactBinding binding;

        public ViewHolder(ItemContactBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bind(Contact contact) {
            // SRC_IN tints the avatar image's opaque pixels with the background colour.
            binding.ivAvatar.setColorFilter(getAvatarBackgroundColor(contact.title), PorterDuff.Mode.SRC_IN);
            binding.tvAvatar.setText(getAvatarText(contact.title));
            binding.tvAvatar.setTextColor(getAvatarTextColor(contact.title));
            binding.tvTitle.setText(contact.title);
            binding.cbChecked.setChecked(contact.checked);
            // Set again on each bind, so the click toggles the contact this holder currently
            // shows.
            binding.container.setOnClickListener(view -> {
                toggle(contact);
                notifyListeners();
            });
        }
    }

    /**
     * Fired after new data, a select-all, a `setChecked` call or a row toggle.
     */
    public interface OnChangedListener {
        void onChanged();
    }

}
