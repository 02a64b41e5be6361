// Stand-in for Brigadier's com.mojang.brigadier.exceptions.CommandExceptionType (Mojang's command library).
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
