/*
 * Strips annotation markup from text: [base/annotation] brackets, {base/…} braces, ruby tags, HTML
 * tags and line breaks. Each method runs its string through regex replacements in a fixed order
 * and ends with unwrapBraceTags, which the other two methods share.
 */
package com.mirilor.android.cn.utils;

import android.util.Log;

import com.mirilor.android.cn.widget.RichTextViewKt;

import kotlin.text.Regex;

public final class StringUtils {
    public static String showTags(String str, boolean includeRubyInBracket) {
        String sss;
        if (includeRubyInBracket) {
            sss = "--------------------------------->\u5904\u7406\u7ed3\u679c\uff1a";
            // This pattern matches [x/…] even when nothing follows the slash, and hands the text
            // before the slash to the replacer as group 1. The result is also logged at error
            // level.
            String result = new Regex("\\[([^\\[/]+?)/[^\\]]*]").replace(str, ShowTagsBaseTextReplacer.INSTANCE);
            result = unwrapBraceTags(result);
            result = result.replace("<br/>", "");
            result = result.replace("\n", "");
            Log.e("showTags", sss.concat(result));
            return result;
        } else {
            sss = "--------------------------------->\u5904\u7406\u7ed3\u679c\u5df2\u8bc4\u6d4b\uff1a";
            // This pattern needs at least one character after the slash, so an empty [x/] does not
            // match and is not replaced.
            String result = new Regex("\\[([^\\[/]+?)/([^\\]]+)]").replace(str, ShowTagsAnnotationReplacer.INSTANCE);
            result = unwrapBraceTags(result);
            result = result.replace("<br/>", "");
            result = result.replace("\n", "");
            Log.e("showTags", sss.concat(result));
            return result;
        }
    }

    /**
     * The ruby step has to run before markup tags are stripped, because stripping first would
     * remove the ruby and rt markers and leave base and reading text run together.
     */
    public static String tagsHandle(String input) {
        // 第一步：处理 <ruby>..<rt>..</rt></ruby>
        String result = new Regex("<ruby>(.*?)<rt>.*?</rt></ruby>")
                .replace(input, RubyBaseTextReplacer.INSTANCE);

        // 第二步：移除所有 HTML 标签
        result = RichTextViewKt.markupTag.replace(result, "");

        // 第三步：移除斜杠后为空的 [语/]
        result = new Regex("\\[[^/\\[\\]]+/]").replace(result, "");

        // 第四步：处理 [语/yǔ]
        result = new Regex("\\[[^/\\[\\]]+/([^\\[\\]]+)]")
                .replace(result, TagsHandleAnnotationReplacer.INSTANCE);
        return unwrapBraceTags(result);
    }

    /**
     * Copies the text and replaces each {…} pair whose content has a slash with the part before
     * its first slash. Pairs without a slash, and any text after an unmatched '{', are kept as
     * they are. For example, "a{中/zhōng}b{x}" becomes "a中b{x}".
     */
    public static String unwrapBraceTags(String input) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        int length = input.length();

        while (index < length) {
            int open = input.indexOf('{', index);
            if (open == -1) {
                sb.append(input.substring(index));
                break;
            }

            int close = input.indexOf('}', open + 1);
            if (close == -1) {
                sb.append(input.substring(index));
                break;
            }

            String content = input.substring(open + 1, close);
            int slash = content.indexOf('/');
            if (slash != -1) {
                // 中文 + "/" + ...
                String chinese = content.substring(0, slash);
                sb.append(input.substring(index, open)); // 前部分
                sb.append(chinese);
            } else {
                // 保留原始 {}
                sb.append(input.substring(index, close + 1));
            }

            index = close + 1;
        }

        return sb.toString();
    }
}
