/*
 * Inserts 喵 before any run of trailing punctuation from a fixed Chinese and ASCII set, used to
 * rewrite chat text.
 */
package com.server.cat;

public class PunctuationHelper {
    // 中英文标点符号集合
    private static final String PUNCTUATION = "。，！？、；：～…·—「」【】《》（）.,!?;:~'\"";
    
    /**
     * 在消息末尾添加"喵"，位于标点符号之前
     * 规则：如果末尾有标点符号，则在标点之前添加"喵"；否则直接添加"喵"
     */
    public static String addMiao(String message) {
        if (message == null || message.isEmpty()) {
            return message;
        }
        
        // 从末尾向前扫描，找到所有连续的标点符号
        int lastContentIndex = message.length() - 1;
        // Example: "好的！！" stops at 的, giving "好的喵！！"; an all-punctuation "..." runs to -1 and
        // gives "喵...".
        while (lastContentIndex >= 0 && PUNCTUATION.indexOf(message.charAt(lastContentIndex)) >= 0) {
            lastContentIndex--;
        }
        
        // 获取标点之前的内容和标点部分
        String content = message.substring(0, lastContentIndex + 1);
        String punct = message.substring(lastContentIndex + 1);
        
        // 在标点之前添加"喵"（无论是否有标点）
        return content + "喵" + punct;
    }
}
