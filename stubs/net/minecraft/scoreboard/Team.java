// Stand-in for Minecraft: a scoreboard team's name tag visibility; a team is the same team only as itself.
package net.minecraft.scoreboard;

public class Team
{
	public enum EnumVisible
	{
		ALWAYS, NEVER, HIDE_FOR_OTHER_TEAMS, HIDE_FOR_OWN_TEAM
	}

	private final EnumVisible visibility;
	private final boolean seeFriendlyInvisibles;

	public Team(EnumVisible visibility, boolean seeFriendlyInvisibles)
	{
		this.visibility = visibility;
		this.seeFriendlyInvisibles = seeFriendlyInvisibles;
	}

	public EnumVisible func_178770_i()
	{
		return visibility;
	}

	public boolean func_142054_a(Team other)
	{
		return this == other;
	}

	public boolean func_98297_h()
	{
		return seeFriendlyInvisibles;
	}
}
