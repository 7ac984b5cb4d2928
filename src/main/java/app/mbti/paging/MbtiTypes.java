/*
 * Fixed catalogue of the sixteen MBTI personality types, held in one static list that is built
 * when the class initializes. Each entry pairs a four-letter code with a display string ending in
 * that code in parentheses, and with an image address. The class is abstract and has no instance
 * members, so its only role is to hold the list.
 */
package app.mbti.paging;

import com.lanterex.ui.section.mbtitype.MbtiType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class MbtiTypes {
    /**
     * CollectionsKt.listOf over an array gives a read-only List, so entries cannot be added or
     * removed through it. All codes are distinct, and list order decides index lookups: if this
     * list is given to ListItemLabelMapper with kind 0, index 0 yields "INTJ", index 15 yields
     * "ESFP" and index 16 yields "index 16". Entries come in four groups of four whose middle
     * letters are NT, then NF, then S ending in J, then S ending in P.
     */
    public static final List MBTI_TYPES = CollectionsKt.listOf(new MbtiType[]{
            new MbtiType("INTJ", "\u0645\u0639\u0645\u0627\u0631 (INTJ)", "https://site.example/wp-content/uploads/2025/07/INTJ-1536x865.jpg"),
            new MbtiType("INTP", "\u0645\u062a\u0641\u06a9\u0631 (INTP)", "https://site.example/wp-content/uploads/2025/07/INTP-1536x865.jpg"),
            new MbtiType("ENTJ", "\u0641\u0631\u0645\u0627\u0646\u062f\u0647 (ENTJ)", "https://site.example/wp-content/uploads/2025/07/ENTJ-1536x865.jpg"),
            new MbtiType("ENTP", "\u0645\u0628\u062a\u06a9\u0631 (ENTP)", "https://site.example/wp-content/uploads/2025/07/ENTP-1536x865.jpg"),
            new MbtiType("INFJ", "\u0645\u0634\u0627\u0648\u0631 (INFJ)", "https://site.example/wp-content/uploads/2025/07/INFJ-1536x865.jpg"),
            new MbtiType("INFP", "\u0645\u06cc\u0627\u0646\u062c\u06cc (INFP)", "https://site.example/wp-content/uploads/2025/07/INFP-1536x865.jpg"),
            new MbtiType("ENFJ", "\u062d\u0627\u0645\u06cc (ENFJ)", "https://site.example/wp-content/uploads/2025/07/ENFJ-1536x865.jpg"),
            new MbtiType("ENFP", "\u0645\u062a\u0647\u0648\u0631 (ENFP)", "https://site.example/wp-content/uploads/2025/07/ENFP-1536x865.jpg"),
            new MbtiType("ISTJ", "\u0628\u0627\u0632\u0631\u0633 (ISTJ)", "https://site.example/wp-content/uploads/2025/07/ISTJ-1536x865.jpg"),
            new MbtiType("ISFJ", "\u0645\u062f\u0627\u0641\u0639 (ISFJ)", "https://site.example/wp-content/uploads/2025/07/ISFJ-1536x865.jpg"),
            new MbtiType("ESTJ", "\u0645\u062f\u06cc\u0631 (ESTJ)", "https://site.example/wp-content/uploads/2025/07/ESTJ-1536x865.jpg"),
            new MbtiType("ESFJ", "\u067e\u0634\u062a\u06cc\u0628\u0627\u0646 (ESFJ)", "https://site.example/wp-content/uploads/2025/07/ESFJ-1536x865.jpg"),
            new MbtiType("ISTP", "\u0645\u0635\u0645\u0645 (ISTP)", "https://site.example/wp-content/uploads/2025/07/ISTP-1536x865.jpg"),
            new MbtiType("ISFP", "\u0645\u0627\u062c\u0631\u0627\u062c\u0648 (ISFP)", "https://site.example/wp-content/uploads/2025/07/ISFP-1536x865.jpg"),
            new MbtiType("ESTP", "\u06a9\u0627\u0631\u0622\u0641\u0631\u06cc\u0646 (ESTP)", "https://site.example/wp-content/uploads/2025/07/ESTP-1536x865.jpg"),
            new MbtiType("ESFP", "\u062a\u0641\u0631\u06cc\u062d\u200c\u062c\u0648 (ESFP)", "https://site.example/wp-content/uploads/2025/07/ESFP-1536x865.jpg")});
}
