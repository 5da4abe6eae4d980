/*
 * Converts a token data entity to the domain token, copying the token and moving expiresIn into
 * the field named expiresInt.
 */
package co.seldarel.squadr.data.mappers

import co.seldarel.squadr.common.interfaces.ViewModelType
import co.seldarel.squadr.data.entities.auth.TokenDataEntity
import co.seldarel.squadr.domain.entities.auth.TokenDomain

class TokenDataMapper : ViewModelType<TokenDataEntity, TokenDomain> {

    override fun convert(input: TokenDataEntity): TokenDomain {
        return TokenDomain(
            token = input.token,
            expiresInt = input.expiresIn
        )
    }
}
