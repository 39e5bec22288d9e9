package com.torrazo.minieval2.parser;

import java.math.BigDecimal;
import java.math.BigInteger;

%%

%class MiniLexer
%function next
%type MiniSymbol
%unicode
%char

%{
  /** A token from the start to the end offset of the text just matched. */
  private MiniSymbol symbol(MiniSymbol.SYMBOL type, Object value) {
    return new MiniSymbol(type, (int) yychar, (int) yychar + yylength(), value);
  }

  private MiniSymbol symbol(MiniSymbol.SYMBOL type) {
    return symbol(type, null);
  }
%}

%eofval{
  return symbol(MiniSymbol.SYMBOL.EOF);
%eofval}

%%

[ \t\r\n\f]+                 { /* Whitespace is skipped. */ }

[0-9]+ "." [0-9]+            { return symbol(MiniSymbol.SYMBOL.DECIMAL, new BigDecimal(yytext())); }
[0-9]+                       { return symbol(MiniSymbol.SYMBOL.INTEGER, new BigInteger(yytext())); }
\" [^\"]* \"                 { return symbol(MiniSymbol.SYMBOL.STRING_LITERAL, yytext().substring(1, yylength() - 1)); }
[A-Za-z_][A-Za-z0-9_]*       { return symbol(MiniSymbol.SYMBOL.ID, yytext()); }

"+"                          { return symbol(MiniSymbol.SYMBOL.PLUS); }
"-"                          { return symbol(MiniSymbol.SYMBOL.MINUS); }
"*"                          { return symbol(MiniSymbol.SYMBOL.TIMES); }
"/"                          { return symbol(MiniSymbol.SYMBOL.DIVIDE); }
"%"                          { return symbol(MiniSymbol.SYMBOL.MOD); }
"("                          { return symbol(MiniSymbol.SYMBOL.LPAREN); }
")"                          { return symbol(MiniSymbol.SYMBOL.RPAREN); }
","                          { return symbol(MiniSymbol.SYMBOL.COMMA); }
"?"                          { return symbol(MiniSymbol.SYMBOL.QUESTIONMARK); }
":"                          { return symbol(MiniSymbol.SYMBOL.COLON); }
"&"                          { return symbol(MiniSymbol.SYMBOL.AMPERSAND); }
"|"                          { return symbol(MiniSymbol.SYMBOL.BAR); }
"^"                          { return symbol(MiniSymbol.SYMBOL.HAT); }
"<<"                         { return symbol(MiniSymbol.SYMBOL.SHIFTLEFT); }
">>"                         { return symbol(MiniSymbol.SYMBOL.SHIFTRIGHT); }
"<"                          { return symbol(MiniSymbol.SYMBOL.LESSTHAN); }
">"                          { return symbol(MiniSymbol.SYMBOL.GREATERTHAN); }
"<="                         { return symbol(MiniSymbol.SYMBOL.LESSTHANEQUAL); }
">="                         { return symbol(MiniSymbol.SYMBOL.GREATERTHANEQUAL); }
"=="                         { return symbol(MiniSymbol.SYMBOL.EQUALS); }
"!="                         { return symbol(MiniSymbol.SYMBOL.NOTEQUALS); }
"||"                         { return symbol(MiniSymbol.SYMBOL.CONCAT); }

/* Any other character is handed to the parser, which rejects it. */
[^]                          { return symbol(MiniSymbol.SYMBOL.error, yytext()); }
