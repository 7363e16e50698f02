/*
 * Converts the bet screen's total money into a player's blackjack balance by overwriting the
 * screen's slots, crediting balance and total deposited, logging, sending the new balance, then
 * passing the inventory back to the handler.
 */
package net.weldenex.cobblecasino.games.blackjack;

import java.util.Objects;

import net.weldenex.cobblecasino.CobbleCasino;
import net.weldenex.cobblecasino.data.PlayerBlackjackData;
import net.weldenex.cobblecasino.network.s2c.sender.MachineBalanceSender;
import net.weldenex.cobblecasino.screen.custom.common.BetScreenHandler;
import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class BlackjackBetLogic {

    private BlackjackBetLogic() {}

    public static void handle(class_3222 player, MinecraftServer server) {
        // The pattern binding both checks and casts, so nothing happens unless field_7512 holds a
        // BetScreenHandler.
        if (!(player.field_7512 instanceof BetScreenHandler handler)) {
            return;
        }

        long amount = handler.getTotalMoney();
        // A zero or negative total returns early, leaving slots and balances untouched.
        if (amount <= 0) return;

        class_1277 inventory = handler.getInventory();
        // Slots are overwritten before crediting, after amount was already read.
        for (int i = 0; i < inventory.method_5439(); i++) {
            inventory.method_5447(i, class_1799.field_8037);
        }

        PlayerBlackjackData data = PlayerBlackjackData.get(Objects.requireNonNull(server));
        data.addBalance(player.method_5667(), amount);
        data.addTotalDeposited(player.method_5667(), amount);

        CobbleCasino.LOGGER.info("[Blackjack] User {} deposited {}", player.method_7334().getName(), amount);

        MachineBalanceSender.send(player, "blackjack", data.getBalance(player.method_5667()));

        handler.method_7609(inventory);
    }
}
