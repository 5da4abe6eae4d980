/*
 * Turns a remote token response into a token data entity, copying token and expiresIn.
 */
package com.seldarel.squadr.remote.mappers.auth

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.auth.TokenDataEntity
import com.seldarel.squadr.remote.entities.auth.TokenRemoteEntity

class LoginRemoteMapper : ViewModelType<TokenRemoteEntity, TokenDataEntity> {

    /**
     * No check or unit conversion is made on expiresIn.
     */
    override fun convert(input: TokenRemoteEntity): TokenDataEntity =
        TokenDataEntity(
            token = input.token,
            expiresIn = input.expiresIn,
        )

}
