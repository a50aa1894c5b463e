/*
 * Holds fixed catalogue data as static constants and factory methods: two document strings, a
 * contact address, a default theme, the button backgrounds, the permission prompts, the menu
 * entries and the full theme gallery. Every list method builds a new ArrayList on each call and
 * fills it in a fixed order. Callers may therefore modify what they receive without affecting
 * later calls, and list positions follow insertion order. Nothing here reads state or device data;
 * all values are resource ids, literals and booleans passed straight into the model constructors.
 */
package com.valnoria.app;

import com.valnoria.app.model.Menu;
import com.valnoria.app.model.Permission;
import com.valnoria.app.model.Theme;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static members are declared, so no instance is needed to read any value.
 */
public class Config
{
    /**
     * PRIVACY and TERMS hold the same string, so anything that opens either one reaches the same
     * document; changing one does not change the other.
     */
    public static final String PRIVACY = "https://docs.example/document/app-policy";
    public static final String TERMS = "https://docs.example/document/app-policy";
    /**
     * Bare address with no URI scheme in front of it, unlike the two document constants above,
     * which start with a scheme.
     */
    public static final String SUPPORT = "support@contact.example";

    /**
     * Builds a new Theme on each call from the first theme drawable and the same true flag that
     * THEMES() gives its first entry. It then also sets buttonId to the first button drawable,
     * which is element 0 of BUTTONS(). The THEMES() entry never gets a buttonId assigned in this
     * class, so the two objects differ in that field.
     */
    public static Theme getDefaultTheme()
    {
        // The Theme stays local until returned, so no other code can see it before the buttonId
        // write below.
        Theme mTheme = new Theme(R.drawable.bg_theme_1, true);
        // buttonId is a public field written after construction, because the two-argument
        // constructor takes only the drawable and the flag.
        mTheme.buttonId = R.drawable.bg_button_1;
        return mTheme;
    }

    /**
     * Button background ids in a fixed order: index i holds bg_button_(i + 1), so index 0 is
     * bg_button_1 and index 4, the last, is bg_button_5. There are five entries, and a new list is
     * built per call.
     */
    public static List<Integer> BUTTONS()
    {
        // A fresh list on each call; the Integer values are boxed resource ids.
        List<Integer> mList = new ArrayList<>();
        mList.add(R.drawable.bg_button_1);
        mList.add(R.drawable.bg_button_2);
        mList.add(R.drawable.bg_button_3);
        mList.add(R.drawable.bg_button_4);
        // Adding a sixth drawable after this line appends at index 5 without moving the existing
        // positions.
        mList.add(R.drawable.bg_button_5);
        return mList;
    }

    /**
     * Three permission prompts in display order: phone, contacts, storage. Each Permission takes a
     * title string id, a description string id, a platform action or permission name, then three
     * booleans whose meaning lies in the Permission class. No two entries share the same
     * combination of those booleans.
     */
    public static List<Permission> PERMISSIONS() {
        List<Permission> mList = new ArrayList<>();
        // Unlike the other two entries, this one passes the telecom intent action for changing the
        // default dialer app instead of a manifest permission name. It is also the only entry
        // whose first flag is false.
        mList.add(new Permission(
                R.string.PermissionsFragment_phone_title,
                R.string.PermissionsFragment_phone_description,
                "android.telecom.action.CHANGE_DEFAULT_DIALER",
                false,true,true));

        // The only entry with all three flags true; it names the standard runtime permission for
        // reading the contacts provider.
        mList.add(new Permission(
                R.string.PermissionsFragment_contacts_title,
                R.string.PermissionsFragment_contacts_description,
                "android.permission.READ_CONTACTS",
                true,true,true));

        // The only entry whose third flag is false; the name is the platform permission for
        // reading shared external storage.
        mList.add(new Permission(
                R.string.PermissionsFragment_storage_title,
                R.string.PermissionsFragment_storage_description,
                "android.permission.READ_EXTERNAL_STORAGE",
                true,true,false));

        // The returned list always has three entries, in the order added.
        return mList;
    }

    /**
     * Nine menu entries in display order, at indices 0 to 8: themes, gallery, share, flash,
     * fullscreen, saved themes, support, privacy, terms. Each Menu gets an icon drawable id, a
     * title string id, a description string id and a boolean. Only entries 3 and 4 pass true for
     * that boolean; every other entry passes false.
     */
    public static List<Menu> MENU() {
        List<Menu> mList = new ArrayList<>();

        // Row order here is the display order, so moving a row changes every index after it; for
        // example, swapping gallery and share puts share at index 1.
        mList.add(new Menu(R.drawable.ic_menu_themes, R.string.MenuFragment_themes_title, R.string.MenuFragment_themes_description, false));
        mList.add(new Menu(R.drawable.ic_menu_gallery, R.string.MenuFragment_gallery_title, R.string.MenuFragment_gallery_description, false));
        mList.add(new Menu(R.drawable.ic_menu_share, R.string.MenuFragment_share_title, R.string.MenuFragment_share_description, false));
        // First of the two entries built with the flag true; inserting a row above this one shifts
        // it off index 3.
        mList.add(new Menu(R.drawable.ic_menu_flash, R.string.MenuFragment_flash_title, R.string.MenuFragment_flash_description, true));
        // Second and last true entry, at index 4; it sits next to the flash row, so the true
        // entries form one contiguous block.
        mList.add(new Menu(R.drawable.ic_menu_fullscreen, R.string.MenuFragment_fullscreen_title, R.string.MenuFragment_fullscreen_description, true));
        // The flag is false from here to the end; index 5 is the saved-themes entry, separate from
        // the themes entry at index 0.
        mList.add(new Menu(R.drawable.ic_menu_themes_saved, R.string.MenuFragment_themes_saved_title, R.string.MenuFragment_themes_saved_description, false));
        // The last three rows, at indices 6 to 8, carry the same names as the SUPPORT, PRIVACY and
        // TERMS constants declared above.
        mList.add(new Menu(R.drawable.ic_menu_support, R.string.MenuFragment_support_title, R.string.MenuFragment_support_description, false));
        mList.add(new Menu(R.drawable.ic_menu_privacy, R.string.MenuFragment_privacy_title, R.string.MenuFragment_privacy_description, false));
        mList.add(new Menu(R.drawable.ic_menu_terms, R.string.MenuFragment_terms_title, R.string.MenuFragment_terms_description, false));

        // The list size is nine; a new row added just before the return lands at index 9.
        return mList;
    }

    /**
     * Full theme gallery: bg_theme_1 to bg_theme_268 with bg_theme_238 not added, so the list has
     * 267 entries at indices 0 to 266. Up to bg_theme_234 the flag alternates, true for odd
     * numbers and false for even ones, giving 117 true and 117 false. The 33 entries from
     * bg_theme_235 on are all false, for 150 false in total. Each call constructs every Theme
     * anew, so two calls return distinct objects for the same drawable.
     */
    public static List<Theme> THEMES() {
        List<Theme> mList = new ArrayList<>();

        // For n up to 237, bg_theme_n sits at index n - 1; for example, bg_theme_1 is at 0 and
        // bg_theme_10 at 9.
        mList.add(new Theme(R.drawable.bg_theme_1, true));
        mList.add(new Theme(R.drawable.bg_theme_2, false));
        mList.add(new Theme(R.drawable.bg_theme_3, true));
        mList.add(new Theme(R.drawable.bg_theme_4, false));
        mList.add(new Theme(R.drawable.bg_theme_5, true));
        mList.add(new Theme(R.drawable.bg_theme_6, false));
        mList.add(new Theme(R.drawable.bg_theme_7, true));
        mList.add(new Theme(R.drawable.bg_theme_8, false));
        mList.add(new Theme(R.drawable.bg_theme_9, true));
        mList.add(new Theme(R.drawable.bg_theme_10, false));
        mList.add(new Theme(R.drawable.bg_theme_11, true));
        mList.add(new Theme(R.drawable.bg_theme_12, false));
        mList.add(new Theme(R.drawable.bg_theme_13, true));
        mList.add(new Theme(R.drawable.bg_theme_14, false));
        mList.add(new Theme(R.drawable.bg_theme_15, true));
        mList.add(new Theme(R.drawable.bg_theme_16, false));
        mList.add(new Theme(R.drawable.bg_theme_17, true));
        mList.add(new Theme(R.drawable.bg_theme_18, false));
        // Odd numbers take true, as bg_theme_19 does here, and the even number that follows takes
        // false.
        mList.add(new Theme(R.drawable.bg_theme_19, true));
        mList.add(new Theme(R.drawable.bg_theme_20, false));
        mList.add(new Theme(R.drawable.bg_theme_21, true));
        mList.add(new Theme(R.drawable.bg_theme_22, false));
        mList.add(new Theme(R.drawable.bg_theme_23, true));
        mList.add(new Theme(R.drawable.bg_theme_24, false));
        mList.add(new Theme(R.drawable.bg_theme_25, true));
        mList.add(new Theme(R.drawable.bg_theme_26, false));
        mList.add(new Theme(R.drawable.bg_theme_27, true));
        mList.add(new Theme(R.drawable.bg_theme_28, false));
        mList.add(new Theme(R.drawable.bg_theme_29, true));
        mList.add(new Theme(R.drawable.bg_theme_30, false));
        mList.add(new Theme(R.drawable.bg_theme_31, true));
        mList.add(new Theme(R.drawable.bg_theme_32, false));
        mList.add(new Theme(R.drawable.bg_theme_33, true));
        mList.add(new Theme(R.drawable.bg_theme_34, false));
        mList.add(new Theme(R.drawable.bg_theme_35, true));
        mList.add(new Theme(R.drawable.bg_theme_36, false));
        mList.add(new Theme(R.drawable.bg_theme_37, true));
        mList.add(new Theme(R.drawable.bg_theme_38, false));
        mList.add(new Theme(R.drawable.bg_theme_39, true));
        mList.add(new Theme(R.drawable.bg_theme_40, false));
        mList.add(new Theme(R.drawable.bg_theme_41, true));
        mList.add(new Theme(R.drawable.bg_theme_42, false));
        mList.add(new Theme(R.drawable.bg_theme_43, true));
        mList.add(new Theme(R.drawable.bg_theme_44, false));
        mList.add(new Theme(R.drawable.bg_theme_45, true));
        mList.add(new Theme(R.drawable.bg_theme_46, false));
        mList.add(new Theme(R.drawable.bg_theme_47, true));
        mList.add(new Theme(R.drawable.bg_theme_48, false));
        mList.add(new Theme(R.drawable.bg_theme_49, true));
        mList.add(new Theme(R.drawable.bg_theme_50, false));
        mList.add(new Theme(R.drawable.bg_theme_51, true));
        mList.add(new Theme(R.drawable.bg_theme_52, false));
        mList.add(new Theme(R.drawable.bg_theme_53, true));
        mList.add(new Theme(R.drawable.bg_theme_54, false));
        mList.add(new Theme(R.drawable.bg_theme_55, true));
        mList.add(new Theme(R.drawable.bg_theme_56, false));
        mList.add(new Theme(R.drawable.bg_theme_57, true));
        mList.add(new Theme(R.drawable.bg_theme_58, false));
        mList.add(new Theme(R.drawable.bg_theme_59, true));
        mList.add(new Theme(R.drawable.bg_theme_60, false));
        mList.add(new Theme(R.drawable.bg_theme_61, true));
        mList.add(new Theme(R.drawable.bg_theme_62, false));
        mList.add(new Theme(R.drawable.bg_theme_63, true));
        mList.add(new Theme(R.drawable.bg_theme_64, false));
        mList.add(new Theme(R.drawable.bg_theme_65, true));
        mList.add(new Theme(R.drawable.bg_theme_66, false));
        mList.add(new Theme(R.drawable.bg_theme_67, true));
        mList.add(new Theme(R.drawable.bg_theme_68, false));
        // bg_theme_69 lands at index 68; within the alternating range, index parity is the
        // opposite of number parity, so even indices are true.
        mList.add(new Theme(R.drawable.bg_theme_69, true));
        mList.add(new Theme(R.drawable.bg_theme_70, false));
        mList.add(new Theme(R.drawable.bg_theme_71, true));
        mList.add(new Theme(R.drawable.bg_theme_72, false));
        mList.add(new Theme(R.drawable.bg_theme_73, true));
        mList.add(new Theme(R.drawable.bg_theme_74, false));
        mList.add(new Theme(R.drawable.bg_theme_75, true));
        mList.add(new Theme(R.drawable.bg_theme_76, false));
        mList.add(new Theme(R.drawable.bg_theme_77, true));
        mList.add(new Theme(R.drawable.bg_theme_78, false));
        mList.add(new Theme(R.drawable.bg_theme_79, true));
        mList.add(new Theme(R.drawable.bg_theme_80, false));
        mList.add(new Theme(R.drawable.bg_theme_81, true));
        mList.add(new Theme(R.drawable.bg_theme_82, false));
        mList.add(new Theme(R.drawable.bg_theme_83, true));
        mList.add(new Theme(R.drawable.bg_theme_84, false));
        mList.add(new Theme(R.drawable.bg_theme_85, true));
        mList.add(new Theme(R.drawable.bg_theme_86, false));
        mList.add(new Theme(R.drawable.bg_theme_87, true));
        mList.add(new Theme(R.drawable.bg_theme_88, false));
        mList.add(new Theme(R.drawable.bg_theme_89, true));
        mList.add(new Theme(R.drawable.bg_theme_90, false));
        mList.add(new Theme(R.drawable.bg_theme_91, true));
        mList.add(new Theme(R.drawable.bg_theme_92, false));
        mList.add(new Theme(R.drawable.bg_theme_93, true));
        mList.add(new Theme(R.drawable.bg_theme_94, false));
        mList.add(new Theme(R.drawable.bg_theme_95, true));
        mList.add(new Theme(R.drawable.bg_theme_96, false));
        mList.add(new Theme(R.drawable.bg_theme_97, true));
        mList.add(new Theme(R.drawable.bg_theme_98, false));
        mList.add(new Theme(R.drawable.bg_theme_99, true));
        mList.add(new Theme(R.drawable.bg_theme_100, false));
        mList.add(new Theme(R.drawable.bg_theme_101, true));
        mList.add(new Theme(R.drawable.bg_theme_102, false));
        mList.add(new Theme(R.drawable.bg_theme_103, true));
        mList.add(new Theme(R.drawable.bg_theme_104, false));
        mList.add(new Theme(R.drawable.bg_theme_105, true));
        mList.add(new Theme(R.drawable.bg_theme_106, false));
        mList.add(new Theme(R.drawable.bg_theme_107, true));
        mList.add(new Theme(R.drawable.bg_theme_108, false));
        mList.add(new Theme(R.drawable.bg_theme_109, true));
        mList.add(new Theme(R.drawable.bg_theme_110, false));
        mList.add(new Theme(R.drawable.bg_theme_111, true));
        mList.add(new Theme(R.drawable.bg_theme_112, false));
        mList.add(new Theme(R.drawable.bg_theme_113, true));
        mList.add(new Theme(R.drawable.bg_theme_114, false));
        mList.add(new Theme(R.drawable.bg_theme_115, true));
        mList.add(new Theme(R.drawable.bg_theme_116, false));
        mList.add(new Theme(R.drawable.bg_theme_117, true));
        mList.add(new Theme(R.drawable.bg_theme_118, false));
        mList.add(new Theme(R.drawable.bg_theme_119, true));
        mList.add(new Theme(R.drawable.bg_theme_120, false));
        mList.add(new Theme(R.drawable.bg_theme_121, true));
        mList.add(new Theme(R.drawable.bg_theme_122, false));
        mList.add(new Theme(R.drawable.bg_theme_123, true));
        mList.add(new Theme(R.drawable.bg_theme_124, false));
        mList.add(new Theme(R.drawable.bg_theme_125, true));
        mList.add(new Theme(R.drawable.bg_theme_126, false));
        mList.add(new Theme(R.drawable.bg_theme_127, true));
        mList.add(new Theme(R.drawable.bg_theme_128, false));
        mList.add(new Theme(R.drawable.bg_theme_129, true));
        mList.add(new Theme(R.drawable.bg_theme_130, false));
        mList.add(new Theme(R.drawable.bg_theme_131, true));
        mList.add(new Theme(R.drawable.bg_theme_132, false));
        mList.add(new Theme(R.drawable.bg_theme_133, true));
        mList.add(new Theme(R.drawable.bg_theme_134, false));
        mList.add(new Theme(R.drawable.bg_theme_135, true));
        mList.add(new Theme(R.drawable.bg_theme_136, false));
        mList.add(new Theme(R.drawable.bg_theme_137, true));
        mList.add(new Theme(R.drawable.bg_theme_138, false));
        mList.add(new Theme(R.drawable.bg_theme_139, true));
        mList.add(new Theme(R.drawable.bg_theme_140, false));
        mList.add(new Theme(R.drawable.bg_theme_141, true));
        mList.add(new Theme(R.drawable.bg_theme_142, false));
        mList.add(new Theme(R.drawable.bg_theme_143, true));
        mList.add(new Theme(R.drawable.bg_theme_144, false));
        mList.add(new Theme(R.drawable.bg_theme_145, true));
        mList.add(new Theme(R.drawable.bg_theme_146, false));
        mList.add(new Theme(R.drawable.bg_theme_147, true));
        mList.add(new Theme(R.drawable.bg_theme_148, false));
        // bg_theme_149 is at index 148, an even index, so it is true under the same rule.
        mList.add(new Theme(R.drawable.bg_theme_149, true));
        mList.add(new Theme(R.drawable.bg_theme_150, false));
        mList.add(new Theme(R.drawable.bg_theme_151, true));
        mList.add(new Theme(R.drawable.bg_theme_152, false));
        mList.add(new Theme(R.drawable.bg_theme_153, true));
        mList.add(new Theme(R.drawable.bg_theme_154, false));
        mList.add(new Theme(R.drawable.bg_theme_155, true));
        mList.add(new Theme(R.drawable.bg_theme_156, false));
        mList.add(new Theme(R.drawable.bg_theme_157, true));
        mList.add(new Theme(R.drawable.bg_theme_158, false));
        mList.add(new Theme(R.drawable.bg_theme_159, true));
        mList.add(new Theme(R.drawable.bg_theme_160, false));
        mList.add(new Theme(R.drawable.bg_theme_161, true));
        mList.add(new Theme(R.drawable.bg_theme_162, false));
        mList.add(new Theme(R.drawable.bg_theme_163, true));
        mList.add(new Theme(R.drawable.bg_theme_164, false));
        mList.add(new Theme(R.drawable.bg_theme_165, true));
        mList.add(new Theme(R.drawable.bg_theme_166, false));
        mList.add(new Theme(R.drawable.bg_theme_167, true));
        mList.add(new Theme(R.drawable.bg_theme_168, false));
        mList.add(new Theme(R.drawable.bg_theme_169, true));
        mList.add(new Theme(R.drawable.bg_theme_170, false));
        mList.add(new Theme(R.drawable.bg_theme_171, true));
        mList.add(new Theme(R.drawable.bg_theme_172, false));
        mList.add(new Theme(R.drawable.bg_theme_173, true));
        mList.add(new Theme(R.drawable.bg_theme_174, false));
        mList.add(new Theme(R.drawable.bg_theme_175, true));
        mList.add(new Theme(R.drawable.bg_theme_176, false));
        mList.add(new Theme(R.drawable.bg_theme_177, true));
        mList.add(new Theme(R.drawable.bg_theme_178, false));
        mList.add(new Theme(R.drawable.bg_theme_179, true));
        mList.add(new Theme(R.drawable.bg_theme_180, false));
        mList.add(new Theme(R.drawable.bg_theme_181, true));
        mList.add(new Theme(R.drawable.bg_theme_182, false));
        mList.add(new Theme(R.drawable.bg_theme_183, true));
        mList.add(new Theme(R.drawable.bg_theme_184, false));
        mList.add(new Theme(R.drawable.bg_theme_185, true));
        mList.add(new Theme(R.drawable.bg_theme_186, false));
        mList.add(new Theme(R.drawable.bg_theme_187, true));
        mList.add(new Theme(R.drawable.bg_theme_188, false));
        mList.add(new Theme(R.drawable.bg_theme_189, true));
        mList.add(new Theme(R.drawable.bg_theme_190, false));
        mList.add(new Theme(R.drawable.bg_theme_191, true));
        mList.add(new Theme(R.drawable.bg_theme_192, false));
        mList.add(new Theme(R.drawable.bg_theme_193, true));
        mList.add(new Theme(R.drawable.bg_theme_194, false));
        mList.add(new Theme(R.drawable.bg_theme_195, true));
        mList.add(new Theme(R.drawable.bg_theme_196, false));
        mList.add(new Theme(R.drawable.bg_theme_197, true));
        mList.add(new Theme(R.drawable.bg_theme_198, false));
        // bg_theme_199 is at index 198, even and true; the index rule holds through index 233.
        mList.add(new Theme(R.drawable.bg_theme_199, true));
        mList.add(new Theme(R.drawable.bg_theme_200, false));
        mList.add(new Theme(R.drawable.bg_theme_201, true));
        mList.add(new Theme(R.drawable.bg_theme_202, false));
        mList.add(new Theme(R.drawable.bg_theme_203, true));
        mList.add(new Theme(R.drawable.bg_theme_204, false));
        mList.add(new Theme(R.drawable.bg_theme_205, true));
        mList.add(new Theme(R.drawable.bg_theme_206, false));
        mList.add(new Theme(R.drawable.bg_theme_207, true));
        mList.add(new Theme(R.drawable.bg_theme_208, false));
        mList.add(new Theme(R.drawable.bg_theme_209, true));
        mList.add(new Theme(R.drawable.bg_theme_210, false));
        mList.add(new Theme(R.drawable.bg_theme_211, true));
        mList.add(new Theme(R.drawable.bg_theme_212, false));
        mList.add(new Theme(R.drawable.bg_theme_213, true));
        mList.add(new Theme(R.drawable.bg_theme_214, false));
        mList.add(new Theme(R.drawable.bg_theme_215, true));
        mList.add(new Theme(R.drawable.bg_theme_216, false));
        mList.add(new Theme(R.drawable.bg_theme_217, true));
        mList.add(new Theme(R.drawable.bg_theme_218, false));
        mList.add(new Theme(R.drawable.bg_theme_219, true));
        mList.add(new Theme(R.drawable.bg_theme_220, false));
        mList.add(new Theme(R.drawable.bg_theme_221, true));
        mList.add(new Theme(R.drawable.bg_theme_222, false));
        mList.add(new Theme(R.drawable.bg_theme_223, true));
        mList.add(new Theme(R.drawable.bg_theme_224, false));
        mList.add(new Theme(R.drawable.bg_theme_225, true));
        mList.add(new Theme(R.drawable.bg_theme_226, false));
        mList.add(new Theme(R.drawable.bg_theme_227, true));
        mList.add(new Theme(R.drawable.bg_theme_228, false));
        mList.add(new Theme(R.drawable.bg_theme_229, true));
        mList.add(new Theme(R.drawable.bg_theme_230, false));
        mList.add(new Theme(R.drawable.bg_theme_231, true));
        mList.add(new Theme(R.drawable.bg_theme_232, false));
        // bg_theme_233, at index 232, is the last entry passed true; each of the 117 odd numbers
        // from 1 to 233 takes true.
        mList.add(new Theme(R.drawable.bg_theme_233, true));
        mList.add(new Theme(R.drawable.bg_theme_234, false));
        // From bg_theme_235 on, every flag is false whether the number is odd or even, so the
        // alternating rule ends at bg_theme_234.
        mList.add(new Theme(R.drawable.bg_theme_235, false));
        mList.add(new Theme(R.drawable.bg_theme_236, false));
        mList.add(new Theme(R.drawable.bg_theme_237, false));
        // bg_theme_239 follows bg_theme_237 directly, so from here on the index is the number
        // minus two; bg_theme_239 is at index 237.
        mList.add(new Theme(R.drawable.bg_theme_239, false));
        mList.add(new Theme(R.drawable.bg_theme_240, false));
        mList.add(new Theme(R.drawable.bg_theme_241, false));
        mList.add(new Theme(R.drawable.bg_theme_242, false));
        mList.add(new Theme(R.drawable.bg_theme_243, false));
        mList.add(new Theme(R.drawable.bg_theme_244, false));
        mList.add(new Theme(R.drawable.bg_theme_245, false));
        mList.add(new Theme(R.drawable.bg_theme_246, false));
        mList.add(new Theme(R.drawable.bg_theme_247, false));
        mList.add(new Theme(R.drawable.bg_theme_248, false));
        mList.add(new Theme(R.drawable.bg_theme_249, false));
        // bg_theme_250 sits at index 248 under the minus-two rule.
        mList.add(new Theme(R.drawable.bg_theme_250, false));
        mList.add(new Theme(R.drawable.bg_theme_251, false));
        mList.add(new Theme(R.drawable.bg_theme_252, false));
        mList.add(new Theme(R.drawable.bg_theme_253, false));
        mList.add(new Theme(R.drawable.bg_theme_254, false));
        mList.add(new Theme(R.drawable.bg_theme_255, false));
        mList.add(new Theme(R.drawable.bg_theme_256, false));
        mList.add(new Theme(R.drawable.bg_theme_257, false));
        mList.add(new Theme(R.drawable.bg_theme_258, false));
        mList.add(new Theme(R.drawable.bg_theme_259, false));
        mList.add(new Theme(R.drawable.bg_theme_260, false));
        mList.add(new Theme(R.drawable.bg_theme_261, false));
        mList.add(new Theme(R.drawable.bg_theme_262, false));
        mList.add(new Theme(R.drawable.bg_theme_263, false));
        mList.add(new Theme(R.drawable.bg_theme_264, false));
        mList.add(new Theme(R.drawable.bg_theme_265, false));
        mList.add(new Theme(R.drawable.bg_theme_266, false));
        mList.add(new Theme(R.drawable.bg_theme_267, false));
        // Last entry: bg_theme_268 at index 266, making size() 267; an appended theme would land
        // at index 267.
        mList.add(new Theme(R.drawable.bg_theme_268, false));

        return mList;
    }
}
