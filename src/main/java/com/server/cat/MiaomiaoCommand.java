/*
 * Registers the moderator-only /miaomiao command: add stores a join and a leave message, clear
 * drops both, and toggle flips the chat meow switch. Each handler calls ModConfig.init with the
 * source's server before touching the config, so the world's file has been read and save() has a
 * file to write to. Handlers return 1 when the config changed and 0 when only the usage line was
 * shown.
 */
package com.server.cat;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.permissions.Permissions;

public class MiaomiaoCommand {
    /**
     * Only the dispatcher is used. Each subcommand is registered as its own miaomiao tree and
     * repeats the moderator permission check.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext registryAccess, Commands.CommandSelection environment) {
        // 注册 /miaomiao add 命令
        dispatcher.register(
            Commands.literal("miaomiao")
                .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_MODERATOR))  // 需要管理权限
                .then(Commands.literal("add")
                    .then(Commands.argument("args", StringArgumentType.greedyString())
                        .executes(MiaomiaoCommand::executeAdd)
                    )
                    .executes(context -> {
                        CommandSourceStack source = context.getSource();
                        source.sendSuccess(() -> Component.literal("§c用法: /miaomiao add <加入消息> <退出消息>"), false);
                        return 0;
                    })
                )
        );

        // 注册 /miaomiao clear 命令
        dispatcher.register(
            Commands.literal("miaomiao")
                .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_MODERATOR))  // 需要管理权限
                .then(Commands.literal("clear")
                    .executes(context -> {
                        CommandSourceStack source = context.getSource();
                        // 确保配置已初始化
                        ModConfig.init(source.getServer());
                        // Each clear saves the whole config, so the file is written twice; the
                        // meow switch is left as it is.
                        ModConfig.clearJoinMessage();
                        ModConfig.clearLeaveMessage();
                        source.sendSuccess(() -> Component.literal("§e已清除所有自定义消息"), false);
                        return 1;
                    })
                )
        );

        // 注册 /miaomiao toggle 命令
        dispatcher.register(
            Commands.literal("miaomiao")
                .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_MODERATOR))  // 需要管理权限
                .then(Commands.literal("toggle")
                    .executes(context -> {
                        CommandSourceStack source = context.getSource();
                        // 确保配置已初始化
                        ModConfig.init(source.getServer());
                        // 切换喵功能开关
                        boolean newState = !ModConfig.isMeowEnabled();
                        // The new state inverts the loaded value, which is why init runs first;
                        // the setter writes it to the file immediately.
                        ModConfig.setMeowEnabled(newState);
                        String status = newState ? "§a开启" : "§c关闭";
                        source.sendSuccess(() -> Component.literal("§e聊天加喵已切换为: " + status), false);
                        return 1;
                    })
                )
        );
    }

    private static int executeAdd(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        // 确保配置已初始化
        ModConfig.init(source.getServer());
        String args = StringArgumentType.getString(context, "args");
        
        // 使用空格作为分隔符
        int spaceIndex = args.indexOf(' ');
        // Only the first space splits, so the join message is always a single word; input with no
        // space, like "hello", gets the usage line.
        if (spaceIndex < 0) {
            source.sendSuccess(() -> Component.literal("§c用法: /miaomiao add <加入消息> <退出消息>"), false);
            return 0;
        }
        
        String joinMsg = args.substring(0, spaceIndex);
        // Only the leave part is trimmed: "欢迎 再见 啦" gives join "欢迎" and leave "再见 啦"; "hi   bye"
        // gives leave "bye".
        String leaveMsg = args.substring(spaceIndex + 1).trim();
        
        // A leading space, as in " bye", empties the join part, and a trailing lone space, as in
        // "hi ", empties the leave part; both return 0.
        if (joinMsg.isEmpty() || leaveMsg.isEmpty()) {
            source.sendSuccess(() -> Component.literal("§c用法: /miaomiao add <加入消息> <退出消息>"), false);
            return 0;
        }
        
        ModConfig.setJoinMessage(joinMsg);
        ModConfig.setLeaveMessage(leaveMsg);
        
        source.sendSuccess(() -> Component.literal("§a已设置加入消息: §f" + joinMsg + "\n§a已设置退出消息: §f" + leaveMsg), false);
        return 1;
    }
}
