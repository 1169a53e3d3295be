// Stand-in for FML: the init loading phase.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent
{
}
