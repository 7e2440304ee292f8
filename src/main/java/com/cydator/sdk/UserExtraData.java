/*
 * Snapshot of a player's role, sent through submitExtraData. The constructor sets every field, and
 * the getters only read them.
 */
package com.cydator.sdk;

public class UserExtraData
{
    /**
     * The test expects type 1 to go to the channel's role-update call and type 3 to its set-role
     * call.
     */
    private int dataType;
    /**
     * With type 3 the test expects this to become the role's account ID; with type 1 and an empty
     * value, the logged-in user ID is used instead.
     */
    private String roleID;
    /**
     * Kept as an int; the test expects it sent as text, so 3 becomes "3".
     */
    private int serverID;
    private String serverName;
    private String roleName;
    private String roleLevel;
    private String vip;
    /**
     * A single amount that the test expects reported as both gold and diamond, e.g. 10 gives gold
     * "10" and diamond "10".
     */
    private int moneyNum;
    private String professionName;

    public UserExtraData(int dataType, String roleID, int serverID, String serverName, String roleName, String roleLevel,
        String vip, int moneyNum, String professionName)
    {
        this.dataType = dataType;
        this.roleID = roleID;
        this.serverID = serverID;
        this.serverName = serverName;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.vip = vip;
        this.moneyNum = moneyNum;
        this.professionName = professionName;
    }

    public int getDataType()
    {
        return dataType;
    }

    public String getRoleID()
    {
        return roleID;
    }

    public int getServerID()
    {
        return serverID;
    }

    public String getServerName()
    {
        return serverName;
    }

    public String getRoleName()
    {
        return roleName;
    }

    public String getRoleLevel()
    {
        return roleLevel;
    }

    public String getVip()
    {
        return vip;
    }

    public int getMoneyNum()
    {
        return moneyNum;
    }

    public String getProfessionName()
    {
        return professionName;
    }
}
