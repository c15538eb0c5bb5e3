package com.example.a55clubclone.utils

/**
 * BaseRepository only constructs it; nothing calls a member.
 */
class EasyAES
