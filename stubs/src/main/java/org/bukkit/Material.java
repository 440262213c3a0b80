// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material { AIR, DIAMOND, NETHERRACK, NETHERITE_UPGRADE_SMITHING_TEMPLATE }
